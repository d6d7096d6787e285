/*
 * Declares a single-method callback extending ListenerMarker that receives a LevelsChangedEvent
 * through onFlush.
 */
package net.sydalor.android.callbacks6;

import net.sydalor.android.listeners.ListenerMarker;
import net.sydalor.android.events.LevelsChangedEvent;

public interface FlushListener extends ListenerMarker {
    void onFlush(LevelsChangedEvent levelsChangedEvent);
}
