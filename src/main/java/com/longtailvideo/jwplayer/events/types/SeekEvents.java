/*
 * Binds the seek and time events to string names and listener classes. The constructor stores each
 * pair, and the getters expose it through EventType.
 */
package com.longtailvideo.jwplayer.events.types;

import net.sydalor.android.callbacks6.MeasureListener;
import net.sydalor.android.callbacks6.StatusListener;
import net.sydalor.android.callbacks6.ProgressListener;
import net.sydalor.android.events.EventType;
import net.sydalor.android.listeners.ListenerMarker;

public enum SeekEvents implements EventType {
    SEEK("seek", MeasureListener.class),
    SEEKED("seeked", StatusListener.class),
    /**
     * TIME sits with the seek events here, while AdEvents has its own AD_TIME bound to a different
     * class.
     */
    TIME("time", ProgressListener.class);

    private String eventName;
    private Class<? extends ListenerMarker> eventClass;

    SeekEvents(String eventName, Class<? extends ListenerMarker> eventClass) {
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
