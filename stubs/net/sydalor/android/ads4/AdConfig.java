// Stand-in for the ad SDK's internal table of flags (play-services-ads internals that the obfuscated
// build moved under the app's packages). Only the flags that in-build callers read; every one is off,
// so the ad SDK's connectivity monitoring stays idle.
package net.sydalor.android.ads4;

public final class AdConfig {
    public static final BoolFlagKey networkCallbackFlag = new BoolFlagKey("network_callback", Boolean.FALSE);

    private AdConfig() {
    }
}
