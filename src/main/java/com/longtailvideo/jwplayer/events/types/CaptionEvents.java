/*
 * Binds the three caption events to string names and listener classes. The constructor stores each
 * pair, and the final getters expose the pair through EventType.
 */
package com.longtailvideo.jwplayer.events.types;

import net.sydalor.android.callbacks6.VolumeListener;
import net.sydalor.android.callbacks6.RenderListener;
import net.sydalor.android.callbacks6.ClockMarker;
import net.sydalor.android.events.EventType;
import net.sydalor.android.listeners.ListenerMarker;

public enum CaptionEvents implements EventType {
    CAPTIONS_LIST("captionsList", VolumeListener.class),
    CAPTIONS_CHANGED("captionsChanged", RenderListener.class),
    /**
     * CAPTION_TEXT uses the singular form in both the constant and its name, unlike the two plural
     * constants above it.
     */
    CAPTION_TEXT("captionText", ClockMarker.class);

    private String eventName;
    private Class<? extends ListenerMarker> eventClass;

    CaptionEvents(String eventName, Class<? extends ListenerMarker> eventClass) {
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
