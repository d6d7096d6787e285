/*
 * Declares a single-method callback extending ListenerMarker that receives a CaptionsListEvent
 * through onVolume.
 */
package net.sydalor.android.callbacks6;

import net.sydalor.android.events.CaptionsListEvent;
import net.sydalor.android.listeners.ListenerMarker;

public interface VolumeListener extends ListenerMarker {
    void onVolume(CaptionsListEvent captionsListEvent);
}
