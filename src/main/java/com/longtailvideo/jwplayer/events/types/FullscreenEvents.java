/*
 * Holds the single fullscreen event with its name and listener class; the constructor stores them
 * and the getters return them through EventType.
 */
package com.longtailvideo.jwplayer.events.types;

import net.sydalor.android.callbacks6.StopListener;
import net.sydalor.android.events.EventType;
import net.sydalor.android.listeners.ListenerMarker;

public enum FullscreenEvents implements EventType {
    /**
     * This is the only constant here, so values() has exactly one element.
     */
    FULLSCREEN("fullscreen", StopListener.class);

    private String eventName;
    private Class<? extends ListenerMarker> eventClass;

    FullscreenEvents(String eventName, Class<? extends ListenerMarker> eventClass) {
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
