/*
 * Each constant pairs an event name string with the listener interface for that event. a() returns
 * the name and b() returns the listener class, both set once in the constructor.
 */
package com.jwplayer.d.a.a;

import net.sydalor.android.eventtype.EventDescriptor;
import net.sydalor.android.listeners.ListenerMarker;
import net.sydalor.android.playerevents.PlaylistItemTransitionHandler;
import net.sydalor.android.playerui2.PlaybackViewModel;

public enum c implements EventDescriptor {
    SEEK_RANGE("seekRange", PlaybackViewModel.class),
    PLAYLIST_ITEM_TRANSITION("playlistItemTransition", PlaylistItemTransitionHandler.class);

    /**
     * Assigned only in the constructor, so each constant's name and class stay fixed.
     */
    private String c;
    private Class<?extends ListenerMarker> d;

    c(String eventName, Class<?extends ListenerMarker> handlerClass) {
        this.c = eventName;
        this.d = handlerClass;
    }

    @Override
    public final String a() {
        return c;
    }

    @Override
    public final Class<?extends ListenerMarker> b() {
        return d;
    }
}
