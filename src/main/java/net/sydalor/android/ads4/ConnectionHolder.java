package net.sydalor.android.ads4;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Whether a network is up, as its network callback last reported.
 */
public class ConnectionHolder {
    public final AtomicBoolean connected = new AtomicBoolean(false);
}
