package net.sydalor.android.keyboard;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.sydalor.android.account2.FocusCalls;

/**
 * A field's keyboard action that moves the focus on (kind 1: the reset-password form's code field,
 * whose Done key moves to the new-password field once the code is complete).
 */
public final class FocusLambda implements Function0 {
    public final int kind;
    public final FocusRequester next;
    public final boolean ready;

    public FocusLambda(int kind, FocusRequester next, boolean ready) {
        this.kind = kind;
        this.next = next;
        this.ready = ready;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                if (this.ready) {
                    FocusCalls.requestFocus(this.next);
                }
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
