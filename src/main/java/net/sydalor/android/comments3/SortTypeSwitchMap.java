/*
 * Holds a lookup table from VFSortType ordinals to the case numbers 1 to 4 used by switch
 * statements over that enum; any constant not listed keeps 0, which matches no case.
 */
package net.sydalor.android.comments3;

import com.dorvolia.src.model.local.VFSortType;

// Maps VFSortType constants to switch case indexes
public abstract class SortTypeSwitchMap {
    /**
     * The array is sized from values(), so every ordinal is a valid index. Each NoSuchFieldError
     * catch below skips a constant that is missing at run time instead of failing class
     * initialisation.
     */
    public static final int[] $SwitchMap$com$dorvolia$src$model$local$VFSortType = new int[VFSortType.values().length];

    static {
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
    }
}
