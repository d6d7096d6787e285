package net.sydalor.android.callbacks6;

import net.sydalor.android.events.AdPauseEvent;
import net.sydalor.android.events.EventListener;

/**
 * Callback whose onSkip receives an AdPauseEvent, not an AdSkippedEvent.
 */
public interface SkipListener extends EventListener {
    void onSkip(AdPauseEvent adPauseEvent);
}
