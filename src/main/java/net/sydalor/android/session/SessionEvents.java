package net.sydalor.android.session;

import net.sydalor.android.listeners.ListenerMarker;

/**
 * Marker subtype of ListenerMarker for session events.
 */
public interface SessionEvents extends ListenerMarker {
}
