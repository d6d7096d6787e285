/*
 * Declares a single-method callback extending ListenerMarker that receives an AdTimeEvent through
 * onDrop.
 */
package net.sydalor.android.callbacks6;

import net.sydalor.android.events.AdTimeEvent;
import net.sydalor.android.listeners.ListenerMarker;

public interface DropListener extends ListenerMarker {
    void onDrop(AdTimeEvent adTimeEvent);
}
