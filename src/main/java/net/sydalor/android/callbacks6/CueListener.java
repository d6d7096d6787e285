/*
 * Declares a single-method callback extending ListenerMarker that receives an AdSkippedEvent
 * through onCue.
 */
package net.sydalor.android.callbacks6;

import net.sydalor.android.events.AdSkippedEvent;
import net.sydalor.android.listeners.ListenerMarker;

public interface CueListener extends ListenerMarker {
    void onCue(AdSkippedEvent adSkippedEvent);
}
