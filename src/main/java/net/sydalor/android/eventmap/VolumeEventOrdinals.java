/*
 * Maps volume event ordinals to switch case numbers, MUTE to 1 and VOLUME to 2. Any other constant
 * reads 0.
 */
package net.sydalor.android.eventmap;

/**
 * Switch indices for the {@link com.longtailvideo.jwplayer.events.types.VolumeEvents} volume event constants.
 */
public abstract class VolumeEventOrdinals {
    /**
     * The array length equals the number of VolumeEvents constants at runtime.
     */
    public static final int[] $SwitchMap$com$longtailvideo$jwplayer$h$a$b$s = new int[com.longtailvideo.jwplayer.events.types.VolumeEvents.values().length];

    static {
        try {
            $SwitchMap$com$longtailvideo$jwplayer$h$a$b$s[com.longtailvideo.jwplayer.events.types.VolumeEvents.MUTE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // VOLUME is guarded on its own, so a missing MUTE does not prevent VOLUME from getting
            // 2.
            $SwitchMap$com$longtailvideo$jwplayer$h$a$b$s[com.longtailvideo.jwplayer.events.types.VolumeEvents.VOLUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
