/*
 * Declares a single-method callback extending ListenerMarker that receives a CastEvent through
 * onPlayback.
 */
package net.sydalor.android.callbacks6;

import net.sydalor.android.events.CastEvent;
import net.sydalor.android.listeners.ListenerMarker;

public interface PlaybackListener extends ListenerMarker {
    void onPlayback(CastEvent castEvent);
}
