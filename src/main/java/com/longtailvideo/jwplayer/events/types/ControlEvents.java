package com.longtailvideo.jwplayer.events.types;

import net.sydalor.android.callbacks6.CodecMarker;
import net.sydalor.android.callbacks6.RefreshListener;
import net.sydalor.android.playerui2.BaseControlsPresenter;
import net.sydalor.android.events.EventType;
import net.sydalor.android.listeners.EventListener;

/**
 * CONTROLS maps to a presenter class, so BaseControlsPresenter must remain an EventListener
 * subtype for this constant to compile.
 */
public enum ControlEvents implements EventType {
    CONTROLS("controls", BaseControlsPresenter.class),
    DISPLAY_CLICK("displayClick", CodecMarker.class),
    CONTROLBAR_VISIBILITY("controlbarVisibility", RefreshListener.class);

    private String eventName;
    private Class<? extends EventListener> eventClass;

    ControlEvents(String eventName, Class<? extends EventListener> eventClass) {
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
