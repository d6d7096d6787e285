/*
 * Maps quality event ordinals to case numbers: LEVELS to 1, LEVELS_CHANGED to 2 and VISUAL_QUALITY
 * to 3. Unlisted constants stay 0.
 */
package net.sydalor.android.eventmap;

/**
 * Switch indices for the {@link com.longtailvideo.jwplayer.events.types.QualityEvents} quality event constants.
 */
public abstract class QualityEventOrdinals {
    /**
     * Sized from QualityEvents.values() when the class is initialized.
     */
    public static final int[] $SwitchMap$com$longtailvideo$jwplayer$h$a$b$n = new int[com.longtailvideo.jwplayer.events.types.QualityEvents.values().length];

    static {
        try {
            $SwitchMap$com$longtailvideo$jwplayer$h$a$b$n[com.longtailvideo.jwplayer.events.types.QualityEvents.LEVELS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$h$a$b$n[com.longtailvideo.jwplayer.events.types.QualityEvents.LEVELS_CHANGED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // A NoSuchFieldError for VISUAL_QUALITY leaves its slot at 0 without failing class
            // initialization.
            $SwitchMap$com$longtailvideo$jwplayer$h$a$b$n[com.longtailvideo.jwplayer.events.types.QualityEvents.VISUAL_QUALITY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
