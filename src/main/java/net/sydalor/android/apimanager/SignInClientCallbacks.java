/*
 * Receives connection and sign-in events from the sign-in client and routes them. Connecting
 * registers this object on the sign-in client, suspension goes to the client record and failure to
 * SignInState, and sign-in responses are posted to the handler. signInClient and
 * connectionCallback must be assigned before these events arrive, because the methods use them
 * without null checks.
 */
package net.sydalor.android.apimanager;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.signin.internal.zak;

import java.util.Set;

import net.sydalor.android.api.ConnectedListener;
import net.sydalor.android.api.ConnectionFailureListener;
import net.sydalor.android.clientbuilder.ClientBuilder;
import net.sydalor.android.tasks.DispatchTask;
import com.google.android.gms.common.internal.ClientSettings;
import net.sydalor.android.signin.SignInClientBuilder;
import net.sydalor.android.signinclient.RemoteServiceProxy;
import net.sydalor.android.signinclient.RemoteServiceStub;

public final class SignInClientCallbacks extends RemoteServiceStub
      implements ConnectedListener, ConnectionFailureListener {

   public static final ClientBuilder DEFAULT_CLIENT_BUILDER;
   public final Context context;
   public final Handler handler;
   public final ClientSettings clientSettings;
   public final Set scopes;
   public RemoteServiceProxy signInClient;
   public final ClientBuilder clientBuilder;
   public SignInState connectionCallback;

   public SignInClientCallbacks(
         final Context context,
         final Handler handler,
         final ClientSettings clientSettings
   ) {
      this.context = context;
      this.handler = handler;
      this.clientSettings = clientSettings;
      // Requested scopes are read from the settings at construction, so a null clientSettings
      // throws here.
      this.scopes = clientSettings.allRequestedScopes;
      this.clientBuilder = DEFAULT_CLIENT_BUILDER;
   }

   @Override
   public final void onConnected(final Bundle bundle) {
      this.signInClient.setCallbacks(this);
   }

   @Override
   public final void onConnectionSuspended(final int cause) {
      final SignInState state = this.connectionCallback;
      final ApiClientRecord record = (ApiClientRecord) state.manager.clients.get(state.key);
      if (record != null) {
         // A record already marked suspended fails with code 17 instead of being suspended again.
         // A missing record is ignored.
         if (record.suspended) {
            record.failWith(new ConnectionResult(17));
         } else {
            record.onConnectionSuspended(cause);
         }
      }
   }

   @Override
   public final void onConnectionFailed(final ConnectionResult result) {
      connectionCallback.connectionFailed(result);
   }

   @Override
   public final void onSignInResponse(final zak response) {
      // The response is wrapped in a DispatchTask of kind 4 and handled later on the handler's
      // thread rather than in this call.
      final DispatchTask task = new DispatchTask(4, this, response);
      this.handler.post(task);
   }

   static {
      DEFAULT_CLIENT_BUILDER = SignInClientBuilder.DEFAULT;
   }

}
