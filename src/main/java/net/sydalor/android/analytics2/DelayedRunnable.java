package net.sydalor.android.analytics2;

import net.sydalor.android.ads4.ConnectionListener;
import net.sydalor.android.callbacks.ConnectivityCallback;

/**
 * Hands a network change from a network callback on to the callback's target on the thread it is
 * posted to (kind 5).
 */
public final class DelayedRunnable implements Runnable {
    public final ConnectivityCallback callback;
    public final boolean connected;
    public final int kind;

    public DelayedRunnable(ConnectivityCallback callback, boolean connected, int kind) {
        this.callback = callback;
        this.connected = connected;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((ConnectionListener) callback.target).onConnectivityChanged(connected);
    }
}
