/*
 * Maps seek event ordinals to switch case numbers: SEEK to 1, SEEKED to 2 and TIME to 3. A
 * constant not listed here reads 0.
 */
package net.sydalor.android.eventmap;

/**
 * Switch indices for the {@link com.longtailvideo.jwplayer.events.types.SeekEvents} seek and time event constants.
 */
public abstract class SeekEventOrdinals {
    /**
     * Indexed by ordinal, so the slot for SEEKED is found by its ordinal() and not by its position
     * in this block.
     */
    public static final int[] $SwitchMap$com$longtailvideo$jwplayer$h$a$b$q = new int[com.longtailvideo.jwplayer.events.types.SeekEvents.values().length];

    static {
        try {
            $SwitchMap$com$longtailvideo$jwplayer$h$a$b$q[com.longtailvideo.jwplayer.events.types.SeekEvents.SEEK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$h$a$b$q[com.longtailvideo.jwplayer.events.types.SeekEvents.SEEKED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // TIME shares the enum with the two seek constants and gets case 3.
            $SwitchMap$com$longtailvideo$jwplayer$h$a$b$q[com.longtailvideo.jwplayer.events.types.SeekEvents.TIME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
