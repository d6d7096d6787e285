package net.sydalor.android.ads4;

/**
 * The ad flags read by the network callbacks.
 */
public final class AdConfig {
    /** Whether a connectivity listener is told when the network comes and goes; off by default. */
    public static final BoolFlagKey networkCallbackFlag = new BoolFlagKey("network_callback_enabled", Boolean.FALSE);

    private AdConfig() {
    }
}
