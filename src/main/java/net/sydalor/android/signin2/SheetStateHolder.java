package net.sydalor.android.signin2;

import net.sydalor.android.au0.c0;
import net.sydalor.android.callbacks5.s5;

/**
 * Pairs the sheet state with the scope so both travel together to code that needs them at once.
 */
public final class SheetStateHolder {
    public final s5 sheetState;
    public final c0 scope;

    public SheetStateHolder(s5 sheetState, c0 scope) {
        this.sheetState = sheetState;
        this.scope = scope;
    }
}
