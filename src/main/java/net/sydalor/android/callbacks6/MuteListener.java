/*
 * Declares a single-method callback extending ListenerMarker that receives a PlaybackRestartEvent
 * through onMute.
 */
package net.sydalor.android.callbacks6;

import net.sydalor.android.listeners.ListenerMarker;
import net.sydalor.android.events.PlaybackRestartEvent;

public interface MuteListener extends ListenerMarker {
    void onMute(PlaybackRestartEvent playbackRestartEvent);
}
