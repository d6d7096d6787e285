package net.sydalor.android.ads4;

/**
 * Takes the connected state each time the network comes or goes.
 */
public interface ConnectionConsumer {
    void setConnected(boolean connected);
}
