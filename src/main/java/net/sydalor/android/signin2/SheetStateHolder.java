package net.sydalor.android.signin2;

import kotlinx.coroutines.CoroutineScope;
import net.sydalor.android.callbacks5.s5;

/**
 * Pairs the sheet state with the scope so both travel together to code that needs them at once.
 */
public final class SheetStateHolder {
    public final s5 sheetState;
    public final CoroutineScope scope;

    public SheetStateHolder(s5 sheetState, CoroutineScope scope) {
        this.sheetState = sheetState;
        this.scope = scope;
    }
}
