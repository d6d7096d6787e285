package net.sydalor.android.session;

import net.sydalor.android.events.EventListener;

/**
 * Marker subtype of EventListener for session events.
 */
public interface SessionEvents extends EventListener {
}
