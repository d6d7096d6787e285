package net.sydalor.android.eventmap;

/**
 * Switch indices for the {@link com.longtailvideo.jwplayer.h.a.b.p} fullscreen event constants.
 */
public abstract class FullscreenEventOrdinals {
    /**
     * Only FULLSCREEN is mapped, to 1. Every other ordinal is 0.
     */
    public static final int[] $SwitchMap$com$longtailvideo$jwplayer$h$a$b$p = new int[com.longtailvideo.jwplayer.h.a.b.p.values().length];

    static {
        // Guarded so that a missing constant leaves the table all zeros.
        try {
            $SwitchMap$com$longtailvideo$jwplayer$h$a$b$p[com.longtailvideo.jwplayer.h.a.b.p.FULLSCREEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
    }
}
