/*
 * Receives the outcome of one client's connection attempt and feeds it back into the connecting
 * state it was made for. It holds that state only weakly, checks that it runs on the registry's
 * looper, then updates the state under the state's lock, so results for an attempt that is no
 * longer current are ignored.
 */
package net.sydalor.android.apimanager;

import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;

import net.sydalor.android.api.ConnectionFailedListener;
import net.sydalor.android.parcelcreators.Preconditions2;
import com.google.android.gms.common.api.ResultCallback;

public final class ConnectionResultCallback implements ResultCallback {
   public final boolean autoResolve;
   /**
    * Weak so that a pending callback does not keep the connecting state alive; once the state is
    * collected, results are dropped.
    */
   public final WeakReference clientRef;
   public final ConnectionFailedListener apiKey;

   public ConnectionResultCallback(final ConnectingState clientRef, final ConnectionFailedListener apiKey, final boolean autoResolve) {
      this.clientRef = new WeakReference(clientRef);
      this.apiKey = apiKey;
      this.autoResolve = autoResolve;
   }

   @Override
   public final void onResult(ConnectionResult result) {
      final ConnectingState clientRef = (ConnectingState)this.clientRef.get();
      if (clientRef == null) {
         return;
      } else {
         final Lock lock = clientRef.lock;
         ClientRegistry registry = clientRef.hub.registry;
         // Throws if called off the registry's looper thread, before the lock is taken.
         Preconditions2.checkState("onReportServiceBinding must be called on the GoogleApiClient handler thread", Looper.myLooper() == registry.looper);
         lock.lock();

         try {
            // Only results for the current generation count. A failed result is recorded first,
            // and both failed and successful results then let the state go on to connect if it is
            // ready.
            if (clientRef.isCurrentGeneration(0)) {
               if (!result.isSuccess()) {
                  clientRef.notifyFailure(result, this.apiKey, this.autoResolve);
               }

               if (clientRef.isReady()) {
                  clientRef.connectIfReady();
               }
            }

         } finally {
            lock.unlock();
         }

      }
   }
}
