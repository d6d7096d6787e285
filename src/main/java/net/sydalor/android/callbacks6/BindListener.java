/*
 * Declares a single-method callback extending ListenerMarker that receives a LevelsEvent through
 * onBind.
 */
package net.sydalor.android.callbacks6;

import net.sydalor.android.listeners.ListenerMarker;
import net.sydalor.android.events.LevelsEvent;

public interface BindListener extends ListenerMarker {
    void onBind(LevelsEvent levelsEvent);
}
