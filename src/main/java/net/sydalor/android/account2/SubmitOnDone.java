package net.sydalor.android.account2;

import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The reset-password form's keyboard "done" on the new-password field: with a six-character code
 * and a password that meets every rule it clears the focus and submits, as the reset button does;
 * otherwise it does nothing.
 */
public final class SubmitOnDone implements Function0 {
    public final boolean passwordValid;
    public final boolean codeValid;
    public final FocusManager focusManager;
    public final Function0 onSubmit;

    public SubmitOnDone(boolean passwordValid, boolean codeValid, FocusManager focusManager, Function0 onSubmit) {
        this.passwordValid = passwordValid;
        this.codeValid = codeValid;
        this.focusManager = focusManager;
        this.onSubmit = onSubmit;
    }

    @Override
    public final Object invoke() {
        if (this.passwordValid && this.codeValid) {
            this.focusManager.clearFocus(true);
            this.onSubmit.invoke();
        }
        return Unit.INSTANCE;
    }
}
