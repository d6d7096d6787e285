package net.sydalor.android.enummaps;

/**
 * Maps cast event type ordinals to switch case indices; constants missing at runtime are skipped.
 */
public abstract class CastEventSwitchMap {
    /**
     * Only one constant is mapped; any other ordinal reads 0 and matches no case.
     */
    public static final int[] $SwitchMap$com$longtailvideo$jwplayer$h$a$b$e = new int[com.longtailvideo.jwplayer.events.types.CastEvents.values().length];

    static {
        // If the constant is missing, every entry stays 0.
        try {
            $SwitchMap$com$longtailvideo$jwplayer$h$a$b$e[com.longtailvideo.jwplayer.events.types.CastEvents.CAST.ordinal()] = 1;
        } catch (NoSuchFieldError e1) {}
    }
}
