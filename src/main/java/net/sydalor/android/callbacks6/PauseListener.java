/*
 * Declares a single-method callback extending ListenerMarker that receives a VolumeEvent through
 * onPause.
 */
package net.sydalor.android.callbacks6;

import net.sydalor.android.listeners.ListenerMarker;
import net.sydalor.android.events.VolumeEvent;

public interface PauseListener extends ListenerMarker {
    void onPause(VolumeEvent volumeEvent);
}
