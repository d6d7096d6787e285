/*
 * Maps the ordinals of SEEK_RANGE and PLAYLIST_ITEM_TRANSITION to case numbers 1 and 2. Every
 * other slot stays 0.
 */
package net.sydalor.android.eventmap;

/**
 * Switch indices for the {@link com.jwplayer.d.a.a.c} constants.
 */
public abstract class SeekRangeEventOrdinals {
    /**
     * Holds one slot for each constant that values() returns.
     */
    public static final int[] $SwitchMap$com$jwplayer$d$a$a$c = new int[com.jwplayer.d.a.a.c.values().length];

    static {
        try {
            $SwitchMap$com$jwplayer$d$a$a$c[com.jwplayer.d.a.a.c.SEEK_RANGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$d$a$a$c[com.jwplayer.d.a.a.c.PLAYLIST_ITEM_TRANSITION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
