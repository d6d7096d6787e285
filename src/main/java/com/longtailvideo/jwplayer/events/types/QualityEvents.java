/*
 * Binds the quality-level events to string names and listener classes. The constructor stores each
 * pair, and the final getters return it through EventType.
 */
package com.longtailvideo.jwplayer.events.types;

import net.sydalor.android.callbacks6.BindListener;
import net.sydalor.android.callbacks6.FlushListener;
import net.sydalor.android.callbacks6.SeekListener;
import net.sydalor.android.events.EventType;
import net.sydalor.android.listeners.ListenerMarker;

public enum QualityEvents implements EventType {
    /**
     * Apart from case, LEVELS and LEVELS_CHANGED share the prefix levels, so the two names differ
     * only by the Changed suffix.
     */
    LEVELS("levels", BindListener.class),
    LEVELS_CHANGED("levelsChanged", FlushListener.class),
    VISUAL_QUALITY("visualQuality", SeekListener.class);

    private String eventName;
    private Class<? extends ListenerMarker> eventClass;

    QualityEvents(String eventName, Class<? extends ListenerMarker> eventClass) {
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
