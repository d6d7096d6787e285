/*
 * Binds the control events to string names and listener classes. The constructor keeps both values
 * per constant, and the final getters return them through EventType for code that handles events
 * from any of these enums alike.
 */
package com.longtailvideo.jwplayer.events.types;

import net.sydalor.android.callbacks6.CodecMarker;
import net.sydalor.android.callbacks6.RefreshListener;
import net.sydalor.android.playerui2.BaseControlsPresenter;
import net.sydalor.android.events.EventType;
import net.sydalor.android.listeners.ListenerMarker;

/**
 * CONTROLS maps to a presenter class, so BaseControlsPresenter must remain an ListenerMarker
 * subtype for this constant to compile.
 */
public enum ControlEvents implements EventType {
    CONTROLS("controls", BaseControlsPresenter.class),
    DISPLAY_CLICK("displayClick", CodecMarker.class),
    /**
     * The name controlbarVisibility joins control and bar into one lowercase word, matching the
     * constant's CONTROLBAR spelling.
     */
    CONTROLBAR_VISIBILITY("controlbarVisibility", RefreshListener.class);

    private String eventName;
    private Class<? extends ListenerMarker> eventClass;

    /**
     * Runs once for each constant when the enum initializes, in declaration order: CONTROLS, then
     * DISPLAY_CLICK, then CONTROLBAR_VISIBILITY.
     */
    ControlEvents(String eventName, Class<? extends ListenerMarker> eventClass) {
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
