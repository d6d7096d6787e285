/*
 * Declares a single-method callback extending ListenerMarker that receives a FirstFrameEvent
 * through onChange.
 */
package net.sydalor.android.callbacks6;

import net.sydalor.android.listeners.ListenerMarker;
import net.sydalor.android.events.FirstFrameEvent;

public interface ChangeListener extends ListenerMarker {
    void onChange(FirstFrameEvent firstFrameEvent);
}
