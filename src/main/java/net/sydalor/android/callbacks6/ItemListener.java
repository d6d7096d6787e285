package net.sydalor.android.callbacks6;

import net.sydalor.android.events.AdBreakEndEvent;
import net.sydalor.android.events.EventListener;

/**
 * Callback whose onItem receives an AdBreakEndEvent, despite the generic method name.
 */
public interface ItemListener extends EventListener {
    void onItem(AdBreakEndEvent adBreakEndEvent);
}
