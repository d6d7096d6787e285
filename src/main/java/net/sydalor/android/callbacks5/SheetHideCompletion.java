package net.sydalor.android.callbacks5;

import androidx.compose.material3.SheetState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Completion handler of a bottom sheet's hide job: when the job ends (done, failed or cancelled)
 * and the sheet is no longer visible, onDismiss runs; a sheet still showing keeps its owner open.
 * The sign-in sheet's actions pass kind 0 after a confirmed hide and 2 after an unconditional one;
 * both complete the same way.
 */
public final class SheetHideCompletion implements Function1 {
    public final SheetState sheetState;
    public final Function0 onDismiss;
    public final int kind;

    public SheetHideCompletion(SheetState sheetState, Function0 onDismiss, int kind) {
        this.sheetState = sheetState;
        this.onDismiss = onDismiss;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object cause) {
        if (!sheetState.isVisible()) {
            onDismiss.invoke();
        }
        return Unit.INSTANCE;
    }
}
