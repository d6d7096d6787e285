package net.sydalor.android.sharegrid;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Dismissing the app dialog: clears the selected app, which removes the dialog. */
public final class SelectionReset implements Function0 {
    public final MutableState state;
    public final int kind;

    public SelectionReset(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(null);
        return Unit.INSTANCE;
    }
}
