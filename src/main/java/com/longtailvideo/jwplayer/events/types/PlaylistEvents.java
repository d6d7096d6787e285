/*
 * Binds the playlist events to string names and listener classes. The constructor stores both
 * values per constant, and the final getters return them through EventType.
 */
package com.longtailvideo.jwplayer.events.types;

import net.sydalor.android.callbacks6.CloseListener;
import net.sydalor.android.callbacks6.SwapListener;
import net.sydalor.android.callbacks6.ResetListener;
import net.sydalor.android.shared.SharedEventListener;
import net.sydalor.android.events.EventType;
import net.sydalor.android.listeners.ListenerMarker;

public enum PlaylistEvents implements EventType {
    PLAYLIST("playlist", CloseListener.class),
    PLAYLIST_ITEM("playlistItem", SwapListener.class),
    PLAYLIST_COMPLETE("playlistComplete", ResetListener.class),
    /**
     * SharedEventListener is also bound to AD_ERROR in AdEvents, so this class maps to two
     * different events across the enums.
     */
    PLAYLIST_ITEM_METADATA_CHANGED("playlistItemMetadataChanged", SharedEventListener.class);

    private String eventName;
    private Class<? extends ListenerMarker> eventClass;

    PlaylistEvents(String eventName, Class<? extends ListenerMarker> eventClass) {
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
