/*
 * Callback told which PlayerControl has become the selected provider.
 */
package net.sydalor.android.provider2;

import net.sydalor.android.jwbridge.PlayerControl;

public interface ProviderListener {
    void onProviderSelected(PlayerControl playerControl);
}
