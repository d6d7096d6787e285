// Stand-in for the unserved player SDK's public API: an event name of the player's web side with
// the listener type that receives it; the event-type enums implement it.
package net.sydalor.android.events;

import net.sydalor.android.listeners.ListenerMarker;

public interface EventType {
    String getEventName();

    Class<? extends ListenerMarker> getEventClass();
}
