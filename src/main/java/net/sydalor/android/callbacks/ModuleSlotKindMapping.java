/*
 * Maps ModuleSlotKind ordinals to switch case numbers: 1 for LiveUpdates, 2 for ReadMore and 3 for
 * MoreCoverage. Every other constant stays 0. Each store is guarded, so a missing enum constant
 * leaves its slot at 0 instead of failing class initialization.
 */
package net.sydalor.android.callbacks;

import com.torvalix.app.core.common.model.page.ModuleSlotKind;

public abstract class ModuleSlotKindMapping {
    public static final int[] $SwitchMap$com$torvalix$app$core$common$model$page$ModuleSlotKind;

    static {
        int[] is = new int[ModuleSlotKind.values().length];
        try {
            is[ModuleSlotKind.LiveUpdates.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ModuleSlotKind.ReadMore.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ModuleSlotKind.MoreCoverage.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torvalix$app$core$common$model$page$ModuleSlotKind = is;
    }
}
