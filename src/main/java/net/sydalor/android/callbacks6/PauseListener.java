package net.sydalor.android.callbacks6;

import net.sydalor.android.events.EventListener;
import net.sydalor.android.events.VolumeEvent;

/**
 * Callback whose onPause receives a VolumeEvent, not a pause event.
 */
public interface PauseListener extends EventListener {
    void onPause(VolumeEvent volumeEvent);
}
