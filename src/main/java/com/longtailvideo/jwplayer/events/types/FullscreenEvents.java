package com.longtailvideo.jwplayer.events.types;

import net.sydalor.android.callbacks6.StopListener;
import net.sydalor.android.events.EventType;
import net.sydalor.android.listeners.EventListener;

/**
 * Single constant enum mapping "fullscreen" to StopListener.
 */
public enum FullscreenEvents implements EventType {
    FULLSCREEN("fullscreen", StopListener.class);

    private String eventName;
    private Class<? extends EventListener> eventClass;

    FullscreenEvents(String eventName, Class<? extends EventListener> eventClass) {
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
