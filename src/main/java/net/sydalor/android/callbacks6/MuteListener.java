package net.sydalor.android.callbacks6;

import net.sydalor.android.events.EventListener;
import net.sydalor.android.events.PlaybackRestartEvent;

/**
 * Callback whose onMute receives a PlaybackRestartEvent, not a mute event.
 */
public interface MuteListener extends EventListener {
    void onMute(PlaybackRestartEvent playbackRestartEvent);
}
