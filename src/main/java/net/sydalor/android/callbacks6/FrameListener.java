/*
 * Declares a single-method callback extending ListenerMarker that receives an AdCompleteEvent
 * through onFrame.
 */
package net.sydalor.android.callbacks6;

import net.sydalor.android.events.AdCompleteEvent;
import net.sydalor.android.listeners.ListenerMarker;

public interface FrameListener extends ListenerMarker {
    void onFrame(AdCompleteEvent adCompleteEvent);
}
