/*
 * Declares a single-method callback extending ListenerMarker that receives a
 * PlaybackRateChangedEvent through onUpdate.
 */
package net.sydalor.android.callbacks6;

import net.sydalor.android.listeners.ListenerMarker;
import net.sydalor.android.events.PlaybackRateChangedEvent;

public interface UpdateListener extends ListenerMarker {
    void onUpdate(PlaybackRateChangedEvent playbackRateChangedEvent);
}
