package net.sydalor.android.enummaps;

/**
 * Maps buffer event type ordinals to switch case indices; constants missing at runtime are skipped.
 */
public abstract class BufferEventSwitchMap {
    /**
     * Only one constant is mapped; every other ordinal keeps 0 and matches no case.
     */
    public static final int[] $SwitchMap$com$longtailvideo$jwplayer$h$a$b$c = new int[com.longtailvideo.jwplayer.events.types.BufferEvents.values().length];

    static {
        // If the constant is missing, the whole map stays zero and no case matches.
        try {
            $SwitchMap$com$longtailvideo$jwplayer$h$a$b$c[com.longtailvideo.jwplayer.events.types.BufferEvents.BUFFER_CHANGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
    }
}
