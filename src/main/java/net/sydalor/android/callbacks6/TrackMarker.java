package net.sydalor.android.callbacks6;

import net.sydalor.android.listeners.ListenerMarker;

/**
 * Marker interface with no methods; it only tags a type as an ListenerMarker.
 */
public interface TrackMarker extends ListenerMarker {
}
