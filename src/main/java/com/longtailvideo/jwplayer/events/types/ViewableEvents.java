package com.longtailvideo.jwplayer.events.types;

import net.sydalor.android.callbacks6.ErrorListener;
import net.sydalor.android.events.EventType;
import net.sydalor.android.listeners.EventListener;

/**
 * Single constant enum mapping "viewable" to ErrorListener.
 */
public enum ViewableEvents implements EventType {
    VIEWABLE("viewable", ErrorListener.class);

    private String eventName;
    private Class<? extends EventListener> eventClass;

    ViewableEvents(String eventName, Class<? extends EventListener> eventClass) {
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
