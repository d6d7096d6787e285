/*
 * Handler task that applies a connection outcome to a connecting state. Kind 0 records a failed
 * availability check on the runnable's connection, and any other kind processes a sign-in
 * response. The sign-in path has three outcomes: full success stores the account details and
 * continues, a tolerated failure without a resolution skips sign-in and continues, and anything
 * else fails the connection.
 */
package net.sydalor.android.apimanager;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zay;
import com.google.android.gms.signin.internal.zak;

import com.google.android.gms.common.internal.AccountAccessor;
import net.sydalor.android.parcelcreators.Preconditions2;

public final class ConnectionResultTask extends BaseTask {
   // 0: report a failed availability check, otherwise: handle a sign-in response
   public final int kind;
   public final Object payload;
   public final Object extra;

   @Override
   public final void execute() {
      switch (this.kind) {
         case 0:
            ((ConnectionRunnable) this.extra).connection.setFailure((ConnectionResult) this.payload);
            return;
         default:
            {
               final ConnectingState connection = (ConnectingState) this.payload;
               final zak response = (zak) this.extra;
               // A response for an attempt that is no longer current is dropped without effect.
               if (connection.isCurrentGeneration(0)) {
                  final ConnectionResult result = response.zaa();
                  if (result.isSuccess()) {
                     final zay accountResponse = response.zab();
                     Preconditions2.checkNotNull(accountResponse);
                     final ConnectionResult accountResult = accountResponse.zab();
                     // Sign-in succeeded but resolving the account did not. This is logged as an
                     // unexpected state, and the account result becomes the connection failure.
                     if (!accountResult.isSuccess()) {
                        final String description = String.valueOf(accountResult);
                        final Exception exception = new Exception();
                        Log.wtf("GACConnecting", "Sign-in succeeded with resolve account failure: ".concat(description),
                              exception);
                        connection.setFailure(accountResult);
                     } else {
                        // The signed-in flag, accessor and account options are all stored before
                        // connectIfReady is called.
                        connection.signInCompleted = true;
                        final AccountAccessor accessor = accountResponse.zaa();
                        Preconditions2.checkNotNull(accessor);
                        connection.accountAccessor = accessor;
                        connection.saveDefaultAccount = accountResponse.zac();
                        connection.fromCrossClientAuth = accountResponse.zad();
                        connection.connectIfReady();
                     }
                  } else if (connection.ignoreSignInFailure && !result.hasResolution()) {
                     connection.skipSignIn();
                     connection.connectIfReady();
                  } else {
                     connection.setFailure(result);
                  }
               }
               return;
            }
      }
   }

   public ConnectionResultTask(final ConnectionRunnable shutdownManager, final ConnectionCallbacks callback, final ConnectionResult connection) {
      super(callback);
      this.kind = 0;
      this.payload = connection;
      this.extra = shutdownManager;
   }

   /**
    * Kind 1: the connection is the payload and the sign-in response is the extra; the callback
    * goes to the base task.
    */
   public ConnectionResultTask(final SignInResponseCallback responseCallback, final ConnectingState callback, final ConnectingState connection, final zak response) {
      super(callback);
      this.kind = 1;
      this.payload = connection;
      this.extra = response;
   }

}
