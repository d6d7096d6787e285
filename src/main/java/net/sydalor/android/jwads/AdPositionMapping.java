/*
 * Fills a table, indexed by AdPosition ordinal, with a fixed number from 1 to 5 for each known
 * position, so switches branch on stable numbers rather than on raw ordinals.
 */
package net.sydalor.android.jwads;

import com.jwplayer.pub.api.media.ads.AdPosition;

// Ordinal lookup table used by switches over AdPosition.
public abstract class AdPositionMapping {

    public static final int[] $SwitchMap$com$jwplayer$pub$api$media$ads$AdPosition = new int[AdPosition.values().length];

    static {
        // Each entry has its own try, so a constant absent at runtime throws NoSuchFieldError for
        // that slot alone, leaving it 0.
        try {
            $SwitchMap$com$jwplayer$pub$api$media$ads$AdPosition[AdPosition.PRE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$media$ads$AdPosition[AdPosition.MID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$media$ads$AdPosition[AdPosition.POST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$media$ads$AdPosition[AdPosition.API.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$media$ads$AdPosition[AdPosition.UNKNOWN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
