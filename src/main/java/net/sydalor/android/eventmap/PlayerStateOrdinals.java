/*
 * Maps playback event constants to switch case numbers 1 to 9, in the order PLAY, PAUSE, BUFFER,
 * IDLE, COMPLETE, FIRST_FRAME, ERROR, WARNING and PLAYBACK_RATE_CHANGED. The table is filled once,
 * when the class is first used. Any constant not listed, or missing at runtime, keeps 0.
 */
package net.sydalor.android.eventmap;

/**
 * Switch indices for the {@link com.longtailvideo.jwplayer.events.types.PlaybackEvents} player state event constants.
 */
public abstract class PlayerStateOrdinals {
    /**
     * The length follows the runtime enum. If the enum had 12 constants there would be 12 slots,
     * nine of them set to 1–9 and three left at 0.
     */
    public static final int[] $SwitchMap$com$longtailvideo$jwplayer$h$a$b$l = new int[com.longtailvideo.jwplayer.events.types.PlaybackEvents.values().length];

    static {
        // Each try block swallows only NoSuchFieldError for its own constant, so the later
        // assignments still run.
        try {
            $SwitchMap$com$longtailvideo$jwplayer$h$a$b$l[com.longtailvideo.jwplayer.events.types.PlaybackEvents.PLAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$h$a$b$l[com.longtailvideo.jwplayer.events.types.PlaybackEvents.PAUSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$h$a$b$l[com.longtailvideo.jwplayer.events.types.PlaybackEvents.BUFFER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$h$a$b$l[com.longtailvideo.jwplayer.events.types.PlaybackEvents.IDLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$h$a$b$l[com.longtailvideo.jwplayer.events.types.PlaybackEvents.COMPLETE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$h$a$b$l[com.longtailvideo.jwplayer.events.types.PlaybackEvents.FIRST_FRAME.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            // ERROR and WARNING get separate numbers, 7 and 8, so a switch can tell them apart.
            $SwitchMap$com$longtailvideo$jwplayer$h$a$b$l[com.longtailvideo.jwplayer.events.types.PlaybackEvents.ERROR.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$h$a$b$l[com.longtailvideo.jwplayer.events.types.PlaybackEvents.WARNING.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            // PLAYBACK_RATE_CHANGED is last and takes 9, the highest case number this table uses.
            $SwitchMap$com$longtailvideo$jwplayer$h$a$b$l[com.longtailvideo.jwplayer.events.types.PlaybackEvents.PLAYBACK_RATE_CHANGED.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
    }
}
