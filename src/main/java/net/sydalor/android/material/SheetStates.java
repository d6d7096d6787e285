package net.sydalor.android.material;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import net.sydalor.android.callbacks5.SheetCalls;

/** The share sheet's remembered modal bottom sheet state: it opens fully, with no half state. */
public final class SheetStates {
    private SheetStates() {
    }

    public static SheetState rememberSheetState(int changed, int mask, Composer composer) {
        return SheetCalls.rememberSheetState(true, composer, 0);
    }
}
