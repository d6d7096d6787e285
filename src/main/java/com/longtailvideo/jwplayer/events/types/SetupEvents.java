/*
 * Binds the setup-phase events to string names and listener classes. Each constant passes its pair
 * to the constructor, which stores it, and the final getters return it through EventType.
 */
package com.longtailvideo.jwplayer.events.types;

import net.sydalor.android.callbacks6.FinishListener;
import net.sydalor.android.callbacks6.ChangeListener;
import net.sydalor.android.bridge.JsBridgeTarget;
import net.sydalor.android.events.EventType;
import net.sydalor.android.listeners.ListenerMarker;

/**
 * SETUP maps to JsBridgeTarget instead of a callbacks6 listener, so that class must keep extending
 * ListenerMarker.
 */
public enum SetupEvents implements EventType {
    SETUP("setup", JsBridgeTarget.class),
    READY("ready", FinishListener.class),
    SETUP_ERROR("setupError", ChangeListener.class);

    private String eventName;
    private Class<? extends ListenerMarker> eventClass;

    /**
     * Runs once per constant at enum initialization, in the order SETUP, READY, SETUP_ERROR.
     */
    SetupEvents(String eventName, Class<? extends ListenerMarker> eventClass) {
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
