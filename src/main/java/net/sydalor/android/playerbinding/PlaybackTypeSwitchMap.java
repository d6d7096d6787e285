/*
 * Lookup table for switches over the enum com.jwplayer.ui.b.b. It maps each constant's ordinal to
 * a fixed case number, LIVE 1 through UNKNOWN 5, so that such a switch does not depend on the
 * order of the enum's constants.
 */
package net.sydalor.android.playerbinding;

public abstract class PlaybackTypeSwitchMap
{
    /**
     * The array is sized from values().length; ordinals that get no entry stay 0 and match no
     * case.
     */
    public static final int[] $SwitchMap$com$jwplayer$ui$b$b = new int[com.jwplayer.ui.b.b.values().length];

    static {
        // A NoSuchFieldError for a missing constant is swallowed so that the other constants still
        // get their entries.
        try {
            $SwitchMap$com$jwplayer$ui$b$b[com.jwplayer.ui.b.b.LIVE.ordinal()] = 1;
        }
        catch (final NoSuchFieldError noSuchFieldError) {}
        try {
            $SwitchMap$com$jwplayer$ui$b$b[com.jwplayer.ui.b.b.DVR.ordinal()] = 2;
        }
        catch (final NoSuchFieldError noSuchFieldError) {}
        try {
            $SwitchMap$com$jwplayer$ui$b$b[com.jwplayer.ui.b.b.VOD.ordinal()] = 3;
        }
        catch (final NoSuchFieldError noSuchFieldError) {}
        try {
            $SwitchMap$com$jwplayer$ui$b$b[com.jwplayer.ui.b.b.ADS.ordinal()] = 4;
        }
        catch (final NoSuchFieldError noSuchFieldError) {}
        try {
            $SwitchMap$com$jwplayer$ui$b$b[com.jwplayer.ui.b.b.UNKNOWN.ordinal()] = 5;
        }
        catch (final NoSuchFieldError noSuchFieldError) {}
    }
}
