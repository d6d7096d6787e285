package net.sydalor.android.callbacks6;

import net.sydalor.android.events.CastEvent;
import net.sydalor.android.events.EventListener;

/**
 * Callback whose onPlayback receives a CastEvent, despite the generic method name.
 */
public interface PlaybackListener extends EventListener {
    void onPlayback(CastEvent castEvent);
}
