/*
 * Declares a single-method callback extending ListenerMarker that receives an AudioTracksEvent
 * through onValue.
 */
package net.sydalor.android.callbacks6;

import net.sydalor.android.events.AudioTracksEvent;
import net.sydalor.android.listeners.ListenerMarker;

public interface ValueListener extends ListenerMarker {
    void onValue(AudioTracksEvent audioTracksEvent);
}
