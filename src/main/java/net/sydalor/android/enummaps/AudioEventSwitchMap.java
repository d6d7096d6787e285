package net.sydalor.android.enummaps;

/**
 * Maps audio event type ordinals to switch case indices; constants missing at runtime are skipped.
 */
public abstract class AudioEventSwitchMap {
    /**
     * Array length follows the enum's value count at runtime; unassigned slots hold 0 and match no
     * case.
     */
    public static final int[] $SwitchMap$com$longtailvideo$jwplayer$h$a$b$b = new int[com.longtailvideo.jwplayer.events.types.AudioEvents.values().length];

    static {
        // A missing constant is skipped on its own without stopping the next assignment.
        try {
            $SwitchMap$com$longtailvideo$jwplayer$h$a$b$b[com.longtailvideo.jwplayer.events.types.AudioEvents.AUDIO_TRACKS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$h$a$b$b[com.longtailvideo.jwplayer.events.types.AudioEvents.AUDIO_TRACK_CHANGED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
