/*
 * A zero-argument Compose callback that hides the share sheet by writing false into its shared
 * MutableState, then forwards to the screen's dismiss callback.
 */
package net.sydalor.android.dismiss;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The share sheet's dismiss: clears the sheet's shown flag, then tells the screen. */
public final class DismissAction implements Function0 {
    public final Function0 onDismiss;
    public final MutableState showSheet;
    public final int kind;

    public DismissAction(Function0 onDismiss, MutableState showSheet, int kind) {
        this.onDismiss = onDismiss;
        this.showSheet = showSheet;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The flag is cleared first, so the sheet state is already false when the screen's
        // callback runs.
        this.showSheet.setValue(Boolean.FALSE);
        this.onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
