/*
 * Builds an int table indexed by PageType ordinal once, at class load.
 */
package net.sydalor.android.webarticle;

import com.torvalix.app.core.common.model.page.PageType;

// Ordinal lookup table for switches over PageType.
public abstract class PageTypeMappings {
    public static final int[] $SwitchMap$com$torvalix$app$core$common$model$page$PageType;

    static {
        int[] mapping = new int[PageType.values().length];
        try {
            // Only AUTHOR maps to 1 and all others stay 0; a missing AUTHOR at runtime is
            // swallowed, leaving the table all 0.
            mapping[PageType.AUTHOR.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$torvalix$app$core$common$model$page$PageType = mapping;
    }
}
