/*
 * Binds the two audio-track events to their string names and listener classes. The constructor
 * stores both values per constant, and the final getters return them unchanged to callers that
 * work through EventType.
 */
package com.longtailvideo.jwplayer.events.types;

import net.sydalor.android.callbacks6.ValueListener;
import net.sydalor.android.callbacks6.MetadataListener;
import net.sydalor.android.events.EventType;
import net.sydalor.android.listeners.ListenerMarker;

public enum AudioEvents implements EventType {
    AUDIO_TRACKS("audioTracks", ValueListener.class),
    AUDIO_TRACK_CHANGED("audioTrackChanged", MetadataListener.class);

    private String eventName;
    /**
     * Declared with the same bound as every other enum in this package, so values from all of them
     * fit one Class<? extends ListenerMarker> type.
     */
    private Class<? extends ListenerMarker> eventClass;

    AudioEvents(String eventName, Class<? extends ListenerMarker> eventClass) {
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
