/*
 * Builds, at class load, a table from each VFSortType ordinal to a fixed case number, from newest
 * as 1 through mostReplies as 4, so switch code can branch on these numbers instead of on
 * ordinals.
 */
package net.sydalor.android.viafour.callbacks;

import com.dorvolia.src.model.local.VFSortType;
import com.dorvolia.src.model.local.VFTrendingSortType;

// Case numbers for switches over the Viafoura sort types
public abstract class ViaFourSortMaps {
    public static final int[] $SwitchMap$com$dorvolia$src$model$local$VFSortType = new int[VFSortType.values().length];

    static {
        // If a constant is missing from the enum at run time, the lookup throws NoSuchFieldError;
        // the error is caught, that slot stays 0, and the remaining entries are still filled.
        try {
            $SwitchMap$com$dorvolia$src$model$local$VFSortType[VFSortType.newest.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$model$local$VFSortType[VFSortType.oldest.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$model$local$VFSortType[VFSortType.mostLiked.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$model$local$VFSortType[VFSortType.mostReplies.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        int[] trendingSortMap = new int[VFTrendingSortType.values().length];
        try {
            trendingSortMap[VFTrendingSortType.comments.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
    }
}
