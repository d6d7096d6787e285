/*
 * Bundles a Material 3 bottom sheet's SheetState with a CoroutineScope so the two can be passed
 * around together as one immutable value.
 */
package net.sydalor.android.signin2;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.material3.SheetState;

public final class SheetStateHolder {
    public final SheetState sheetState;
    public final CoroutineScope scope;

    public SheetStateHolder(SheetState sheetState, CoroutineScope scope) {
        this.sheetState = sheetState;
        this.scope = scope;
    }
}
