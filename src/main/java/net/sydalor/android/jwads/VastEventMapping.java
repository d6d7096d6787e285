/*
 * Maps each listed constant of h, by ordinal, to a fixed number from 1 to 5 so switches over h
 * branch on stable numbers rather than raw ordinals.
 */
package net.sydalor.android.jwads;

import com.longtailvideo.jwplayer.vast.a.h;

// Ordinal lookup table used by switches over the VAST quartile enum.
public abstract class VastEventMapping {

    /**
     * Length comes from h.values() at class load; slots for constants not listed here, or missing
     * at runtime, keep the default 0.
     */
    public static final int[] $SwitchMap$com$longtailvideo$jwplayer$vast$a$h = new int[h.values().length];

    static {
        try {
            $SwitchMap$com$longtailvideo$jwplayer$vast$a$h[h.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$vast$a$h[h.FIRST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$vast$a$h[h.SECOND.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$vast$a$h[h.THIRD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$vast$a$h[h.UNKNOWN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
