/*
 * Maps playlist event ordinals to switch case numbers, from PLAYLIST as 1 through
 * PLAYLIST_ITEM_METADATA_CHANGED as 4. A switch reads the value at an event's ordinal() to pick
 * its branch, and unlisted constants read 0.
 */
package net.sydalor.android.eventmap;

/**
 * Switch indices for the {@link com.longtailvideo.jwplayer.events.types.PlaylistEvents} playlist event constants.
 */
public abstract class PlaylistEventOrdinals {
    /**
     * One slot per PlaylistEvents constant, indexed by ordinal.
     */
    public static final int[] $SwitchMap$com$longtailvideo$jwplayer$h$a$b$m = new int[com.longtailvideo.jwplayer.events.types.PlaylistEvents.values().length];

    static {
        // A missing PLAYLIST constant leaves its slot at 0, and the other three are still
        // assigned.
        try {
            $SwitchMap$com$longtailvideo$jwplayer$h$a$b$m[com.longtailvideo.jwplayer.events.types.PlaylistEvents.PLAYLIST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$h$a$b$m[com.longtailvideo.jwplayer.events.types.PlaylistEvents.PLAYLIST_ITEM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$h$a$b$m[com.longtailvideo.jwplayer.events.types.PlaylistEvents.PLAYLIST_COMPLETE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            // PLAYLIST_ITEM_METADATA_CHANGED gets 4, distinct from PLAYLIST_ITEM at 2, so the two
            // never share a branch.
            $SwitchMap$com$longtailvideo$jwplayer$h$a$b$m[com.longtailvideo.jwplayer.events.types.PlaylistEvents.PLAYLIST_ITEM_METADATA_CHANGED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
