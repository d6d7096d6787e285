package net.sydalor.android.ads4;

import android.net.NetworkCapabilities;

/**
 * The capabilities of the current network as the native ads' image loading sees them; null while
 * there is no network. Written and read under the class lock.
 */
public class NativeAdImageWrapper {
    public NetworkCapabilities networkCapabilities;
}
