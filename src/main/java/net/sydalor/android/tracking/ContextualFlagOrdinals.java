/*
 * Maps each ContextualFlag ordinal to a small case number (1, 2 or 3) that switch code can use.
 */
package net.sydalor.android.tracking;

import com.welredor.android.event.ContextualFlagMapper$ContextualFlag;

public abstract class ContextualFlagOrdinals {
    public static final int[] $SwitchMap$com$welredor$android$event$ContextualFlagMapper$ContextualFlag;

    static {
        // Slots for unlisted flags stay 0. Each assignment catches NoSuchFieldError, so a constant
        // missing at run time leaves its slot 0 instead of failing class setup.
        int[] is = new int[ContextualFlagMapper$ContextualFlag.values().length];
        try {
            is[ContextualFlagMapper$ContextualFlag.SEGMENTATION_DISABLED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ContextualFlagMapper$ContextualFlag.SEGMENTATION_ENABLED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ContextualFlagMapper$ContextualFlag.REQUIRES_SEGMENTATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$welredor$android$event$ContextualFlagMapper$ContextualFlag = is;
    }
}
