package net.sydalor.android.apimanager;

import com.google.android.gms.common.ConnectionResult;

/** Watches a Play services API client's connection: rebuilds it, and hears of its failures. */
public interface ConnectionGuard {
    void rebuildConnection();

    void onConnectionFailed(ConnectionResult result);
}
