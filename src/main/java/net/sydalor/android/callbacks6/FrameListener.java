package net.sydalor.android.callbacks6;

import net.sydalor.android.events.AdCompleteEvent;
import net.sydalor.android.events.EventListener;

/**
 * Callback whose onFrame receives an AdCompleteEvent, despite the generic method name.
 */
public interface FrameListener extends EventListener {
    void onFrame(AdCompleteEvent adCompleteEvent);
}
