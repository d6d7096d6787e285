/*
 * Maps VFFilterType ordinals to switch case numbers: allComments gets 1, featured 2 and
 * topComments 3, and anything else stays 0.
 */
package net.sydalor.android.viafour;

import com.dorvolia.src.model.local.VFFilterType;

// Ordinal lookup table for switches over VFFilterType.
public abstract class FilterTypeOrdinals {
    public static final int[] $SwitchMap$com$dorvolia$src$model$local$VFFilterType = new int[VFFilterType.values().length];

    static {
        // Each store has its own try, so a VFFilterType without one of these constants, which
        // throws NoSuchFieldError, leaves only that slot at 0 instead of failing class
        // initialisation.
        try {
            $SwitchMap$com$dorvolia$src$model$local$VFFilterType[VFFilterType.allComments.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$model$local$VFFilterType[VFFilterType.featured.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$model$local$VFFilterType[VFFilterType.topComments.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
