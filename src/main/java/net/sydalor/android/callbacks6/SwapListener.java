package net.sydalor.android.callbacks6;

import net.sydalor.android.events.AdBreakInfo;
import net.sydalor.android.events.EventListener;

/**
 * Callback whose onSwap receives an AdBreakInfo rather than an event class.
 */
public interface SwapListener extends EventListener {
    void onSwap(AdBreakInfo adBreakInfo);
}
