package net.sydalor.android.callbacks6;

import net.sydalor.android.events.AdTitleEvent;
import net.sydalor.android.events.EventListener;

/**
 * Callback whose onStop receives an AdTitleEvent, despite the generic method name.
 */
public interface StopListener extends EventListener {
    void onStop(AdTitleEvent adTitleEvent);
}
