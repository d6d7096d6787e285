/*
 * Maps view event ordinals to switch case numbers: OPEN to 1, CLOSE to 2 and PLAY to 3. Every
 * other slot in the array stays 0.
 */
package net.sydalor.android.eventmap;

/**
 * Switch indices for the {@link com.longtailvideo.jwplayer.events.types.ViewEvents} constants.
 */
public abstract class OpenPlayEventOrdinals {
    /**
     * The array holds one slot per ViewEvents constant, indexed by ordinal() rather than by
     * declaration order in this block.
     */
    public static final int[] $SwitchMap$com$longtailvideo$jwplayer$h$a$b$o = new int[com.longtailvideo.jwplayer.events.types.ViewEvents.values().length];

    static {
        try {
            $SwitchMap$com$longtailvideo$jwplayer$h$a$b$o[com.longtailvideo.jwplayer.events.types.ViewEvents.OPEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$h$a$b$o[com.longtailvideo.jwplayer.events.types.ViewEvents.CLOSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // For example, if PLAY had ordinal 5, slot 5 would hold 3, and a switch on that value
            // would take case 3.
            $SwitchMap$com$longtailvideo$jwplayer$h$a$b$o[com.longtailvideo.jwplayer.events.types.ViewEvents.PLAY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
