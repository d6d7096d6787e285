package net.sydalor.android.enummaps;

/**
 * Maps captions event type ordinals to switch case indices; constants missing at runtime are skipped.
 */
public abstract class CaptionsEventSwitchMap {
    /**
     * Slots not set below stay 0 and go to the switch default branch.
     */
    public static final int[] $SwitchMap$com$longtailvideo$jwplayer$h$a$b$d = new int[com.longtailvideo.jwplayer.events.types.CaptionEvents.values().length];

    static {
        // Separate try blocks let one missing constant fail without losing the other.
        try {
            $SwitchMap$com$longtailvideo$jwplayer$h$a$b$d[com.longtailvideo.jwplayer.events.types.CaptionEvents.CAPTIONS_LIST.ordinal()] = 1;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$h$a$b$d[com.longtailvideo.jwplayer.events.types.CaptionEvents.CAPTIONS_CHANGED.ordinal()] = 2;
        } catch (NoSuchFieldError e1) {}
    }
}
