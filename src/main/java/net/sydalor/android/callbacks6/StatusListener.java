/*
 * Declares a single-method callback extending ListenerMarker that receives a SeekedEvent through
 * onStatus.
 */
package net.sydalor.android.callbacks6;

import net.sydalor.android.listeners.ListenerMarker;
import net.sydalor.android.events.SeekedEvent;

public interface StatusListener extends ListenerMarker {
    void onStatus(SeekedEvent seekedEvent);
}
