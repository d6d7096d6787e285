package net.sydalor.android.callbacks6;

import net.sydalor.android.events.AdSkippedEvent;
import net.sydalor.android.events.EventListener;

/**
 * Callback whose onCue receives an AdSkippedEvent, despite the generic method name.
 */
public interface CueListener extends EventListener {
    void onCue(AdSkippedEvent adSkippedEvent);
}
