package net.sydalor.android.callbacks6;

import net.sydalor.android.events.EventListener;
import net.sydalor.android.events.LevelsEvent;

/**
 * Callback whose onBind receives a LevelsEvent, despite the generic method name.
 */
public interface BindListener extends EventListener {
    void onBind(LevelsEvent levelsEvent);
}
