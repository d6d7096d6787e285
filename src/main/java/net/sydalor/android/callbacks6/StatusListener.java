package net.sydalor.android.callbacks6;

import net.sydalor.android.events.EventListener;
import net.sydalor.android.events.SeekedEvent;

/**
 * Callback whose onStatus receives a SeekedEvent, despite the generic method name.
 */
public interface StatusListener extends EventListener {
    void onStatus(SeekedEvent seekedEvent);
}
