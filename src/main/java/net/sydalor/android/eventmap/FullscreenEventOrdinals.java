/*
 * Gives a switch a case number for each fullscreen event constant's ordinal: FULLSCREEN maps to 1
 * and every other slot stays 0.
 */
package net.sydalor.android.eventmap;

/**
 * Switch indices for the {@link com.longtailvideo.jwplayer.events.types.FullscreenEvents} fullscreen event constants.
 */
public abstract class FullscreenEventOrdinals {
    public static final int[] $SwitchMap$com$longtailvideo$jwplayer$h$a$b$p = new int[com.longtailvideo.jwplayer.events.types.FullscreenEvents.values().length];

    static {
        // Catching NoSuchFieldError lets the class still initialize if the runtime enum lacks
        // FULLSCREEN; that slot then stays 0.
        try {
            $SwitchMap$com$longtailvideo$jwplayer$h$a$b$p[com.longtailvideo.jwplayer.events.types.FullscreenEvents.FULLSCREEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
    }
}
