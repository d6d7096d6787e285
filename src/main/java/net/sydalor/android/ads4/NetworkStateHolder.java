package net.sydalor.android.ads4;

import android.net.NetworkCapabilities;

/**
 * The capabilities of the current network; null while there is none. Written and read under this
 * holder's lock.
 */
public class NetworkStateHolder {
    public NetworkCapabilities capabilities;
}
