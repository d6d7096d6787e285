// Stands in for the unserved consent SDK: whether its screens can reach the network (for the
// preference centre's logo).
package net.sydalor.android.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkState {
    private NetworkState() {
    }

    @SuppressWarnings("deprecation")
    public static boolean isDisconnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info == null || !info.isConnected();
    }

    /** The SDK's offline mode (its data bundled with the app): not used by this app. */
    public static boolean isOfflineMode(Context context) {
        return false;
    }
}
