/*
 * Declares a single-method callback extending ListenerMarker that receives a MuteEvent through
 * onConnect.
 */
package net.sydalor.android.callbacks6;

import net.sydalor.android.listeners.ListenerMarker;
import net.sydalor.android.events.MuteEvent;

public interface ConnectListener extends ListenerMarker {
    void onConnect(MuteEvent muteEvent);
}
