package net.sydalor.android.ads4;

/**
 * Told when the network comes (true) or goes (false).
 */
public interface ConnectionListener {
    void onConnectivityChanged(boolean connected);
}
