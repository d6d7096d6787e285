/*
 * Declares a single-method callback extending ListenerMarker that receives an AdImpressionEvent
 * through onTrack.
 */
package net.sydalor.android.callbacks6;

import net.sydalor.android.events.AdImpressionEvent;
import net.sydalor.android.listeners.ListenerMarker;

public interface TrackListener extends ListenerMarker {
    void onTrack(AdImpressionEvent adImpressionEvent);
}
