/*
 * Binds the core playback-state events to string names and listener classes. Every constant hands
 * its pair to the constructor, which stores it in two fields, and the final getters return those
 * fields through EventType. Code that holds only an EventType can therefore ask any of these
 * events for its name and for the listener type it expects.
 */
package com.longtailvideo.jwplayer.events.types;

import net.sydalor.android.callbacks6.ReadyListener;
import net.sydalor.android.callbacks6.CompletionListener;
import net.sydalor.android.callbacks6.SinkMarker;
import net.sydalor.android.callbacks6.ResumeListener;
import net.sydalor.android.callbacks6.StartListener;
import net.sydalor.android.callbacks6.MuteListener;
import net.sydalor.android.callbacks6.OpenListener;
import net.sydalor.android.callbacks6.RequestListener;
import net.sydalor.android.callbacks6.UpdateListener;
import net.sydalor.android.events.EventType;
import net.sydalor.android.listeners.ListenerMarker;

public enum PlaybackEvents implements EventType {
    /**
     * The name play is also used by ViewEvents.PLAY with a different listener class, so the name
     * string is not unique across these enums.
     */
    PLAY("play", RequestListener.class),
    PAUSE("pause", OpenListener.class),
    BUFFER("buffer", ReadyListener.class),
    IDLE("idle", ResumeListener.class),
    COMPLETE("complete", CompletionListener.class),
    FIRST_FRAME("firstFrame", StartListener.class),
    ERROR("error", MuteListener.class),
    WARNING("warning", SinkMarker.class),
    /**
     * ordinal() follows declaration order, so PLAY is 0, COMPLETE is 4 and PLAYBACK_RATE_CHANGED
     * is 8; inserting a constant shifts every later ordinal.
     */
    PLAYBACK_RATE_CHANGED("playbackRateChanged", UpdateListener.class);

    private String eventName;
    private Class<? extends ListenerMarker> eventClass;

    PlaybackEvents(String eventName, Class<? extends ListenerMarker> eventClass) {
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
