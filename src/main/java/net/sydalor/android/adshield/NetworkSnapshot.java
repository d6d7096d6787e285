package net.sydalor.android.adshield;

import android.net.NetworkCapabilities;

/**
 * The capabilities of the current network; null while there is none. Written and read under the
 * class lock.
 */
public class NetworkSnapshot {
    public NetworkCapabilities capabilities;
}
