package net.sydalor.android.callbacks6;

import net.sydalor.android.events.EventListener;
import net.sydalor.android.events.LevelsChangedEvent;

/**
 * Callback whose onFlush receives a LevelsChangedEvent, despite the generic method name.
 */
public interface FlushListener extends EventListener {
    void onFlush(LevelsChangedEvent levelsChangedEvent);
}
