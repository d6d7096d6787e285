/*
 * Declares a single-method callback extending ListenerMarker that receives a ViewableEvent through
 * onError.
 */
package net.sydalor.android.callbacks6;

import net.sydalor.android.listeners.ListenerMarker;
import net.sydalor.android.events.ViewableEvent;

public interface ErrorListener extends ListenerMarker {
    void onError(ViewableEvent viewableEvent);
}
