/*
 * Declares a single-method callback extending ListenerMarker that receives an AdBreakEndEvent
 * through onItem.
 */
package net.sydalor.android.callbacks6;

import net.sydalor.android.events.AdBreakEndEvent;
import net.sydalor.android.listeners.ListenerMarker;

public interface ItemListener extends ListenerMarker {
    void onItem(AdBreakEndEvent adBreakEndEvent);
}
