package net.sydalor.android.eventmap;

/**
 * Switch indices for the {@link com.longtailvideo.jwplayer.h.a.b.s} volume event constants.
 */
public abstract class VolumeEventOrdinals {
    /**
     * MUTE maps to 1 and VOLUME to 2. Other ordinals stay 0 and take the default branch.
     */
    public static final int[] $SwitchMap$com$longtailvideo$jwplayer$h$a$b$s = new int[com.longtailvideo.jwplayer.h.a.b.s.values().length];

    static {
        // A NoSuchFieldError here skips only this entry and does not stop class initialisation.
        try {
            $SwitchMap$com$longtailvideo$jwplayer$h$a$b$s[com.longtailvideo.jwplayer.h.a.b.s.MUTE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$h$a$b$s[com.longtailvideo.jwplayer.h.a.b.s.VOLUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
