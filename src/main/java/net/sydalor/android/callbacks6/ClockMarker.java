package net.sydalor.android.callbacks6;

import net.sydalor.android.events.EventListener;

/**
 * Marker interface with no methods; it only tags a type as an EventListener.
 */
public interface ClockMarker extends EventListener {
}
