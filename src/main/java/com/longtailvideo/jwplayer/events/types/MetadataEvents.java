/*
 * Binds the two metadata events to string names and listener classes. The constructor stores each
 * pair, and the getters return it through EventType.
 */
package com.longtailvideo.jwplayer.events.types;

import net.sydalor.android.callbacks6.SessionMarker;
import net.sydalor.android.callbacks6.BufferMarker;
import net.sydalor.android.events.EventType;
import net.sydalor.android.listeners.ListenerMarker;

public enum MetadataEvents implements EventType {
    /**
     * The name meta is shorter than the constant METADATA_CUE_PARSED below it, whose name is
     * metadataCueParsed.
     */
    META("meta", SessionMarker.class),
    METADATA_CUE_PARSED("metadataCueParsed", BufferMarker.class);

    private String eventName;
    private Class<? extends ListenerMarker> eventClass;

    MetadataEvents(String eventName, Class<? extends ListenerMarker> eventClass) {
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
