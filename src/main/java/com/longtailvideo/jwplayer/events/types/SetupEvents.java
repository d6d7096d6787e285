package com.longtailvideo.jwplayer.events.types;

import net.sydalor.android.callbacks6.FinishListener;
import net.sydalor.android.callbacks6.ChangeListener;
import net.sydalor.android.bridge.JsBridgeTarget;
import net.sydalor.android.events.EventType;
import net.sydalor.android.listeners.EventListener;

/**
 * SETUP maps to JsBridgeTarget instead of a callbacks6 listener, so that class must keep extending
 * EventListener.
 */
public enum SetupEvents implements EventType {
    SETUP("setup", JsBridgeTarget.class),
    READY("ready", FinishListener.class),
    SETUP_ERROR("setupError", ChangeListener.class);

    private String eventName;
    private Class<? extends EventListener> eventClass;

    SetupEvents(String eventName, Class<? extends EventListener> eventClass) {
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
