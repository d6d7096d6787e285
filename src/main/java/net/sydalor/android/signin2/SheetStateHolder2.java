package net.sydalor.android.signin2;

import androidx.compose.material3.SheetValue;

import net.sydalor.android.callbacks5.s5;
import net.sydalor.android.state3.g2;
import androidx.compose.runtime.MutableState;

/**
 * Observable sheet state: the current holder, a visibility flag and a float offset that starts at
 * 0.
 */
public final class SheetStateHolder2 {
    public net.sydalor.android.g5.u coroutineScope;
    public final MutableState sheetState = androidx.compose.runtime.d.i(null);
    public final MutableState isVisible = androidx.compose.runtime.d.i(Boolean.FALSE);
    public final g2 offset = androidx.compose.runtime.d.e(0.0F);

    /**
     * Returns false when no holder is set or its sheet state is null, because null never equals
     * PartiallyExpanded.
     */
    public final boolean isPartiallyExpanded() {
        SheetStateHolder value = (SheetStateHolder) this.sheetState.getValue();
        s5 bottomSheetState = value != null ? value.sheetState : null;
        return (bottomSheetState != null ? bottomSheetState.c() : null) == SheetValue.PartiallyExpanded;
    }
}
