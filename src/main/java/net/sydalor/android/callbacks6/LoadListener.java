/*
 * Declares a single-method callback extending ListenerMarker that receives an AdCompleteEvent2
 * through onLoad.
 */
package net.sydalor.android.callbacks6;

import net.sydalor.android.events.AdCompleteEvent2;
import net.sydalor.android.listeners.ListenerMarker;

public interface LoadListener extends ListenerMarker {
    void onLoad(AdCompleteEvent2 adCompleteEvent2);
}
