/*
 * Binds the mute and volume events to string names and listener classes. The constructor stores
 * each pair, and the final getters return it through EventType.
 */
package com.longtailvideo.jwplayer.events.types;

import net.sydalor.android.callbacks6.ConnectListener;
import net.sydalor.android.callbacks6.PauseListener;
import net.sydalor.android.events.EventType;
import net.sydalor.android.listeners.ListenerMarker;

public enum VolumeEvents implements EventType {
    MUTE("mute", ConnectListener.class),
    /**
     * Here the names equal the lowercased constants, mute and volume, so neither needs a camelCase
     * step.
     */
    VOLUME("volume", PauseListener.class);

    private String eventName;
    private Class<? extends ListenerMarker> eventClass;

    VolumeEvents(String eventName, Class<? extends ListenerMarker> eventClass) {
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
