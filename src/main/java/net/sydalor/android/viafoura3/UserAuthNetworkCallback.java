/*
 * Turns connectivity changes into local USER_AUTH_CHANGE broadcasts carrying a STATUS boolean:
 * true when a network becomes available and false when it is lost. On availability it first starts
 * the shared bootstrapper if bootstrapConfig is still null. DorvoLia.initialize registers this
 * callback after setting appContext, which both broadcasts use.
 */
package net.sydalor.android.viafoura3;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;

import net.sydalor.android.startup.Bootstrapper;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class UserAuthNetworkCallback extends ConnectivityManager.NetworkCallback {
    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onAvailable(Network network) {
        Bootstrapper sessionManager = DorvoLia.sessionManager;
        if (sessionManager.bootstrapConfig == null) {
            sessionManager.start();
        }
        Intent intent = new Intent("USER_AUTH_CHANGE");
        intent.putExtra("STATUS", true);
        LocalBroadcastManager.getInstance(DorvoLia.appContext).sendBroadcast(intent);
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onLost(Network network) {
        Intent intent = new Intent("USER_AUTH_CHANGE");
        intent.putExtra("STATUS", false);
        LocalBroadcastManager.getInstance(DorvoLia.appContext).sendBroadcast(intent);
    }
}
