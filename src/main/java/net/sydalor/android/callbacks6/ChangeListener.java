package net.sydalor.android.callbacks6;

import net.sydalor.android.events.EventListener;
import net.sydalor.android.events.FirstFrameEvent;

/**
 * Callback whose onChange receives a FirstFrameEvent, despite the generic method name.
 */
public interface ChangeListener extends EventListener {
    void onChange(FirstFrameEvent firstFrameEvent);
}
