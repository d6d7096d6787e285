package com.longtailvideo.jwplayer.events.types;

import net.sydalor.android.callbacks6.PlaybackListener;
import net.sydalor.android.events.EventType;
import net.sydalor.android.listeners.EventListener;

/**
 * Single constant enum mapping the "cast" event name to PlaybackListener.
 */
public enum CastEvents implements EventType {
    CAST("cast", PlaybackListener.class);

    private String eventName;
    private Class<? extends EventListener> eventClass;

    CastEvents(String eventName, Class<? extends EventListener> eventClass) {
        this.eventName = eventName;
        this.eventClass = eventClass;
    }

    @Override
    public final String getEventName() {
        return eventName;
    }

    @Override
    public final Class<? extends EventListener> getEventClass() {
        return eventClass;
    }
}
