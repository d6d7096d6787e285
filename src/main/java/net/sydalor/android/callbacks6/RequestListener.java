/*
 * Declares a single-method callback extending ListenerMarker that receives a MediaSetupEvent
 * through onRequest.
 */
package net.sydalor.android.callbacks6;

import net.sydalor.android.listeners.ListenerMarker;
import net.sydalor.android.events.MediaSetupEvent;

public interface RequestListener extends ListenerMarker {
    void onRequest(MediaSetupEvent mediaSetupEvent);
}
