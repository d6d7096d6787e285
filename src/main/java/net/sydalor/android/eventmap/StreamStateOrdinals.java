/*
 * Maps PanelEvents OPEN to case 1 and CLOSE to case 2 for a switch on ordinals. Every other
 * constant reads 0.
 */
package net.sydalor.android.eventmap;

/**
 * Switch indices for the {@link com.longtailvideo.jwplayer.events.types.PanelEvents} constants.
 */
public abstract class StreamStateOrdinals {
    public static final int[] $SwitchMap$com$longtailvideo$jwplayer$h$a$b$k = new int[com.longtailvideo.jwplayer.events.types.PanelEvents.values().length];

    static {
        // Each constant is guarded on its own, so a missing OPEN still leaves CLOSE mapped to 2.
        try {
            $SwitchMap$com$longtailvideo$jwplayer$h$a$b$k[com.longtailvideo.jwplayer.events.types.PanelEvents.OPEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$h$a$b$k[com.longtailvideo.jwplayer.events.types.PanelEvents.CLOSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
