/*
 * Binds the panel open and close events to names and listener classes, stored by the constructor
 * and returned by the getters through EventType.
 */
package com.longtailvideo.jwplayer.events.types;

import net.sydalor.android.callbacks6.ImageMarker;
import net.sydalor.android.callbacks6.FrameMarker;
import net.sydalor.android.events.EventType;
import net.sydalor.android.listeners.ListenerMarker;

public enum PanelEvents implements EventType {
    /**
     * The names open and close also appear in ViewEvents, bound to other classes, so a name string
     * alone does not pick one enum's constant.
     */
    OPEN("open", ImageMarker.class),
    CLOSE("close", FrameMarker.class);

    private String eventName;
    private Class<? extends ListenerMarker> eventClass;

    PanelEvents(String eventName, Class<? extends ListenerMarker> eventClass) {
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
