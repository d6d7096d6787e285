package com.longtailvideo.jwplayer.events.types;

import net.sydalor.android.callbacks6.BufferListener;
import net.sydalor.android.events.EventType;
import net.sydalor.android.listeners.EventListener;

/**
 * Single constant enum; "bufferChange" is delivered to BufferListener implementations.
 */
public enum BufferEvents implements EventType {
    BUFFER_CHANGE("bufferChange", BufferListener.class);

    private String eventName;
    private Class<? extends EventListener> eventClass;

    BufferEvents(String eventName, Class<? extends EventListener> eventClass) {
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
