/*
 * Forwards network changes to the player controller by posting a PlayerActionRunnable: mode 0 when
 * a network becomes available, mode 1 when one is lost.
 */
package net.sydalor.android.playerutils;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final PlayerController controller;
    public final Handler mainHandler;

    public NetworkStateCallback(PlayerController controller) {
        super();
        this.controller = controller;
        // Posting through a main-looper Handler makes the runnable execute on the main thread,
        // whatever thread delivers the callback.
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void onAvailable(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        PlayerActionRunnable runnable = new PlayerActionRunnable(this.controller, 0);
        this.mainHandler.post(runnable);
    }

    @Override
    public final void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        PlayerActionRunnable runnable = new PlayerActionRunnable(this.controller, 1);
        this.mainHandler.post(runnable);
    }
}
