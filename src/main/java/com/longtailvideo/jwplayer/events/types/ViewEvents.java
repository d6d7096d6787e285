/*
 * Binds view open, close and play events to names and listener classes. The constructor stores
 * each pair, and the final getters return it through EventType.
 */
package com.longtailvideo.jwplayer.events.types;

import net.sydalor.android.callbacks6.TextMarker;
import net.sydalor.android.callbacks6.SurfaceMarker;
import net.sydalor.android.callbacks6.AudioMarker;
import net.sydalor.android.events.EventType;
import net.sydalor.android.listeners.ListenerMarker;

public enum ViewEvents implements EventType {
    OPEN("open", TextMarker.class),
    CLOSE("close", SurfaceMarker.class),
    /**
     * All three names here repeat ones used elsewhere: open and close appear in PanelEvents and
     * play in PlaybackEvents, each with a different class.
     */
    PLAY("play", AudioMarker.class);

    private String eventName;
    private Class<? extends ListenerMarker> eventClass;

    ViewEvents(String eventName, Class<? extends ListenerMarker> eventClass) {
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
