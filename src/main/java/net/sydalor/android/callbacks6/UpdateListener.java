package net.sydalor.android.callbacks6;

import net.sydalor.android.events.EventListener;
import net.sydalor.android.events.PlaybackRateChangedEvent;

/**
 * Callback whose onUpdate receives a PlaybackRateChangedEvent for each notification.
 */
public interface UpdateListener extends EventListener {
    void onUpdate(PlaybackRateChangedEvent playbackRateChangedEvent);
}
