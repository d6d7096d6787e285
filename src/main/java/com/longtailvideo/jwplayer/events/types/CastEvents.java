/*
 * Holds the single cast event with its name and listener class; the constructor stores them and
 * the getters return them unchanged through EventType.
 */
package com.longtailvideo.jwplayer.events.types;

import net.sydalor.android.callbacks6.PlaybackListener;
import net.sydalor.android.events.EventType;
import net.sydalor.android.listeners.ListenerMarker;

public enum CastEvents implements EventType {
    /**
     * Here the name equals the lowercased constant, cast, with no camelCase step.
     */
    CAST("cast", PlaybackListener.class);

    private String eventName;
    private Class<? extends ListenerMarker> eventClass;

    CastEvents(String eventName, Class<? extends ListenerMarker> eventClass) {
        this.eventName = eventName;
        this.eventClass = eventClass;
    }

    @Override
    public final String getEventName() {
        return eventName;
    }

    @Override
    public final Class<? extends ListenerMarker> getEventClass() {
        return eventClass;
    }
}
