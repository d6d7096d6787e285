/*
 * Maps the VIEWABLE constant's ordinal to case 1. All other ViewableEvents slots stay 0.
 */
package net.sydalor.android.eventmap;

/**
 * Switch indices for the {@link com.longtailvideo.jwplayer.events.types.ViewableEvents} viewable event constants.
 */
public abstract class ViewableEventOrdinals {
    public static final int[] $SwitchMap$com$longtailvideo$jwplayer$h$a$b$r = new int[com.longtailvideo.jwplayer.events.types.ViewableEvents.values().length];

    static {
        // Guarding the assignment keeps class loading working if VIEWABLE is missing at runtime.
        try {
            $SwitchMap$com$longtailvideo$jwplayer$h$a$b$r[com.longtailvideo.jwplayer.events.types.ViewableEvents.VIEWABLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
    }
}
