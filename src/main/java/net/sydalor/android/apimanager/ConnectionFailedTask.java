/*
 * Deferred task run later by a handler. The constructor used fixes kind, which decides whether
 * execute suspends a callbacks object or hands a failed ConnectionResult to a ResultCallback.
 */
package net.sydalor.android.apimanager;

import com.google.android.gms.common.ConnectionResult;

import com.google.android.gms.common.api.ResultCallback;

public final class ConnectionFailedTask extends BaseTask {

   // 0: suspend the owning callbacks, otherwise: report a failed binding to the callback
   public final int kind;
   public final Object target;

   /**
    * Kind 0: owner becomes the target, and execute calls its onConnectionSuspended with cause 1.
    */
   public ConnectionFailedTask(final ImmediateClientCallbacks owner, final ImmediateClientCallbacks callbacks) {
      super(callbacks);
      this.kind = 0;
      this.target = owner;
   }

   @Override
   public final void execute() {
      switch (this.kind) {
         case 0:
            ((ImmediateClientCallbacks) this.target).onConnectionSuspended(1);
            return;
         default:
            {
               // Each run builds a fresh result with code 16 and no resolution PendingIntent.
               final ConnectionResult result = new ConnectionResult(16, null);
               ((ResultCallback) this.target).onResult(result);
               return;
            }
      }
   }

   /**
    * Kind 1: onResult becomes the target that receives the failed result.
    */
   public ConnectionFailedTask(final ConnectionRunnable runnable, final ConnectionCallbacks callbacks, final ResultCallback onResult) {
      super(callbacks);
      this.kind = 1;
      this.target = onResult;
   }
}
