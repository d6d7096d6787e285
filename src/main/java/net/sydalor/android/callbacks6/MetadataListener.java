package net.sydalor.android.callbacks6;

import net.sydalor.android.events.AudioTrackChangedEvent;
import net.sydalor.android.events.EventListener;

/**
 * Callback whose onMetadata receives an AudioTrackChangedEvent, despite the generic method name.
 */
public interface MetadataListener extends EventListener {
    void onMetadata(AudioTrackChangedEvent audioTrackChangedEvent);
}
