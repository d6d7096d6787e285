/*
 * Wraps a SheetState as a no-argument function that reads one of its properties on each call, so
 * every call sees the value at that moment.
 */
package net.sydalor.android.signin2;

import androidx.compose.material3.SheetState;
import kotlin.jvm.functions.Function0;

public final class SheetValueGetter implements Function0 {
    public final int branch;
    public final SheetState sheetState;

    public SheetValueGetter(SheetState sheetState, int branch) {
        this.branch = branch;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        // Branch 0 returns the current SheetValue. Any other branch returns the
        // skip-partially-expanded flag as a Boolean.
        switch (branch) {
            case 0:
                return sheetState.getCurrentValue();
            default:
                return Boolean.valueOf(sheetState.getSkipPartiallyExpanded$material3_release());
        }
    }
}
