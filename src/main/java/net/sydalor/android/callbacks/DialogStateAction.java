package net.sydalor.android.callbacks;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Opens or closes the account screen's delete-account dialog by its captured flag: kind 8 (a tap
 * on the delete block) shows it, kind 9 (the dialog's dismiss) hides it.
 */
public final class DialogStateAction implements Function0 {
    public final MutableState visible;
    public final int kind;

    public DialogStateAction(MutableState visible, int kind) {
        this.visible = visible;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.visible.setValue(this.kind == 8 ? Boolean.TRUE : Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
