/*
 * Maps the runtime ordinals of three ControlEvents constants to case numbers 1 to 3, leaving 0 for
 * any other constant.
 */
package net.sydalor.android.enummaps;

/**
 * Maps control event type ordinals to switch case indices; constants missing at runtime are skipped.
 */
public abstract class ControlEventSwitchMap {
    /**
     * The length comes from the loaded ControlEvents enum, so an ordinal of that enum always
     * indexes in range.
     */
    public static final int[] $SwitchMap$com$longtailvideo$jwplayer$h$a$b$f = new int[com.longtailvideo.jwplayer.events.types.ControlEvents.values().length];

    static {
        try {
            $SwitchMap$com$longtailvideo$jwplayer$h$a$b$f[com.longtailvideo.jwplayer.events.types.ControlEvents.CONTROLS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$h$a$b$f[com.longtailvideo.jwplayer.events.types.ControlEvents.DISPLAY_CLICK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // CONTROLBAR_VISIBILITY gets 3, the last number in use.
            $SwitchMap$com$longtailvideo$jwplayer$h$a$b$f[com.longtailvideo.jwplayer.events.types.ControlEvents.CONTROLBAR_VISIBILITY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
