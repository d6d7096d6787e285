package net.sydalor.android.callbacks6;

import net.sydalor.android.events.EventListener;
import net.sydalor.android.events.VisualQualityEvent;

/**
 * Callback whose onSeek receives a VisualQualityEvent, not a seek event.
 */
public interface SeekListener extends EventListener {
    void onSeek(VisualQualityEvent visualQualityEvent);
}
