/*
 * Declares a single-method callback extending ListenerMarker that receives an AdBreakInfo through
 * onSwap.
 */
package net.sydalor.android.callbacks6;

import net.sydalor.android.events.AdBreakInfo;
import net.sydalor.android.listeners.ListenerMarker;

public interface SwapListener extends ListenerMarker {
    void onSwap(AdBreakInfo adBreakInfo);
}
