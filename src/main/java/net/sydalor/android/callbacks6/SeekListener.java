/*
 * Declares a single-method callback extending ListenerMarker that receives a VisualQualityEvent
 * through onSeek.
 */
package net.sydalor.android.callbacks6;

import net.sydalor.android.listeners.ListenerMarker;
import com.jwplayer.pub.api.events.VisualQualityEvent;

public interface SeekListener extends ListenerMarker {
    void onSeek(VisualQualityEvent visualQualityEvent);
}
