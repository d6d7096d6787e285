/*
 * Two async transforms for a SignalsRequest, picked by mode. Mode 0 takes a boolean saying whether
 * an update is needed and either returns an already-completed "still valid" result or starts a
 * fetch. Any other mode signs an ApiResponse with the owner's signer.
 */
package net.sydalor.android.ads4;

import com.google.common.util.concurrent.ListenableFuture;

public final class ResultMapper implements ResultTransformer {
   public final int mode;
   public final SignalsRequest owner;

   public ResultMapper(SignalsRequest owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final ListenableFuture apply(Object input) {
      switch (this.mode) {
         case 0: {
            boolean needsUpdate = (Boolean) input;
            SignalsRequest owner = this.owner;
            ListenableFuture future;
            // When no update is needed, event 1003 is logged and a completed future is returned,
            // so no fetch starts.
            if (!needsUpdate) {
               owner.logger.log(1003);
               future = FutureUtils.immediate(ProgramResult.RESULT_NOOP_LOCAL_PROGRAM_STILL_VALID);
            } else {
               future = owner.fetch(0);
            }
            return future;
         }
         default: {
            ApiResponse response = (ApiResponse) input;
            Signer signer = this.owner.signer;
            ListenableFuture future;
            // Type 2 is signed from name and content, type 3 also uses the key, and any other type
            // throws AssertionError.
            if (response.getType() == 2) {
               future = signer.sign(response.getName(), response.getContent().value());
            } else {
               if (response.getType() != 3) {
                  throw new AssertionError("Unreachable");
               }
               future = signer.signWithKey(response.getName(), response.getKey().value(), response.getContent().value());
            }
            return future;
         }
      }
   }
}
