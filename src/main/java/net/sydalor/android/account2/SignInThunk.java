package net.sydalor.android.account2;

/**
 * Opcodes 17 to 19 of coroutines/DispatchingThunk, split out of the merged class: the sign-in
 * sheet's callbacks that hand a screen state on (17 the check-inbox screen's state to its
 * email-change callback, 18 the reset-password email, 19 the reset-password email, code and new
 * password).
 */
public final class SignInThunk implements kotlin.jvm.functions.Function0 {
    public final int opcode;
    public final Object first;
    public final Object second;

    public SignInThunk(int opcode, Object first, Object second) {
        this.opcode = opcode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int op = this.opcode;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object argument = this.second;
        Object receiver = this.first;
        switch (op) {
            case 17:
                ((kotlin.jvm.functions.Function1) receiver).invoke((net.sydalor.android.ui.state.ConfirmEmailUiState) argument);
                return unit;
            case 18:
                ((kotlin.jvm.functions.Function1) receiver).invoke(((net.sydalor.android.ui.state.ResetPasswordUiState) argument).email);
                return unit;
            case 19: {
                kotlin.jvm.functions.Function3 callback = (kotlin.jvm.functions.Function3) receiver;
                net.sydalor.android.ui.state.ResetPasswordUiState form = (net.sydalor.android.ui.state.ResetPasswordUiState) argument;
                callback.invoke(form.email, form.code, form.newPassword);
                return unit;
            }
            default:
                throw new IllegalStateException("opcode " + op);
        }
    }
}
