package net.sydalor.android.callbacks6;

import net.sydalor.android.events.AudioTracksEvent;
import net.sydalor.android.events.EventListener;

/**
 * Callback whose onValue receives an AudioTracksEvent, despite the generic method name.
 */
public interface ValueListener extends EventListener {
    void onValue(AudioTracksEvent audioTracksEvent);
}
