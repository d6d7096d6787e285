package net.sydalor.android.account2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import net.sydalor.android.ui.state.ResetPasswordUiState;

/**
 * The reset-password form's field callbacks: selector 0 hands on a copy of the captured state with
 * the typed code, selector 3 one with the typed new password; selector 1 (the resend row) asks
 * for a new code for the state's email.
 */
public final class StateFieldUpdate implements Function1 {
    public final Function1 callback;
    public final ResetPasswordUiState state;
    public final int selector;

    public StateFieldUpdate(Function1 callback, ResetPasswordUiState state, int selector) {
        this.callback = callback;
        this.state = state;
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0: {
                String code = (String) obj;
                Intrinsics.checkNotNullParameter(code, "it");
                // Mask 154 keeps every field but the code from the state.
                this.callback.invoke(ResetPasswordUiState.copy(this.state, null, code, null, null, null, 154));
                break;
            }
            case 3: {
                String password = (String) obj;
                Intrinsics.checkNotNullParameter(password, "it");
                // Mask 142 keeps every field but the new password from the state.
                this.callback.invoke(ResetPasswordUiState.copy(this.state, null, null, null, password, null, 142));
                break;
            }
            default:
                this.callback.invoke(this.state.email);
                break;
        }
        return Unit.INSTANCE;
    }
}
