/*
 * Declares a single-method callback extending ListenerMarker that receives an
 * AudioTrackChangedEvent through onMetadata.
 */
package net.sydalor.android.callbacks6;

import net.sydalor.android.events.AudioTrackChangedEvent;
import net.sydalor.android.listeners.ListenerMarker;

public interface MetadataListener extends ListenerMarker {
    void onMetadata(AudioTrackChangedEvent audioTrackChangedEvent);
}
