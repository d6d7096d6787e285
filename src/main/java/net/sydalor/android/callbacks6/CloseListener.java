/*
 * Declares a single-method callback extending ListenerMarker that receives a PlaylistChangedEvent
 * through onClose.
 */
package net.sydalor.android.callbacks6;

import net.sydalor.android.listeners.ListenerMarker;
import net.sydalor.android.events.PlaylistChangedEvent;

public interface CloseListener extends ListenerMarker {
    void onClose(PlaylistChangedEvent playlistChangedEvent);
}
