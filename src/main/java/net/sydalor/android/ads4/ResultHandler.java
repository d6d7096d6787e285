/*
 * Async step that ignores its input, loads the stored request from the owner's store, and
 * registers the returned future with the owner's observer under code 15303.
 */
package net.sydalor.android.ads4;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public final class ResultHandler implements ResultTransformer {
   public final int mode;
   public final ResponseBody request;
   public final SignalCollector owner;

   public ResultHandler(SignalCollector owner, ResponseBody request, int mode) {
      this.mode = mode;
      this.owner = owner;
      this.request = request;
   }

   @Override
   public final ListenableFuture apply(Object input) {
      // Both modes do the same work; the mode only states whether the incoming value is a Void or
      // a List.
      switch (this.mode) {
         case 0: {
            Void unused = (Void) input;
            SignalCollector owner = this.owner;
            SignalFuture future = owner.store.load(this.request);
            owner.observer.track(15303, future);
            return future;
         }
         default: {
            List results = (List) input;
            SignalCollector owner = this.owner;
            SignalFuture future = owner.store.load(this.request);
            owner.observer.track(15303, future);
            return future;
         }
      }
   }
}
