package net.sydalor.android.callbacks6;

import net.sydalor.android.events.EventListener;
import net.sydalor.android.events.ViewableEvent;

/**
 * Callback whose onError receives a ViewableEvent, not an error object.
 */
public interface ErrorListener extends EventListener {
    void onError(ViewableEvent viewableEvent);
}
