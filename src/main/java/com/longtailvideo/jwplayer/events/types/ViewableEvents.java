/*
 * Holds the single viewable event with its name and listener class; the constructor stores them
 * and the getters return them through EventType.
 */
package com.longtailvideo.jwplayer.events.types;

import net.sydalor.android.callbacks6.ErrorListener;
import net.sydalor.android.events.EventType;
import net.sydalor.android.listeners.ListenerMarker;

public enum ViewableEvents implements EventType {
    /**
     * This is the only constant here, so values() returns one element.
     */
    VIEWABLE("viewable", ErrorListener.class);

    private String eventName;
    private Class<? extends ListenerMarker> eventClass;

    ViewableEvents(String eventName, Class<? extends ListenerMarker> eventClass) {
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
