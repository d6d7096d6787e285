package net.sydalor.android.account2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.ui.state.EmailSignInUiState;

/**
 * The email step's submit actions (RegistrationGateContent): kind 0 is the continue button, case
 * 20 of coroutines/DispatchingThunk moved here (it hands the typed email to the account check);
 * kind 1 is the keyboard's done action, which does the same only when the email is valid.
 */
public final class EmailSubmitAction implements Function0 {
    public final int kind;
    public final EmailSignInUiState uiState;
    public final Function1 onSubmit;
    public final boolean emailValid;

    public EmailSubmitAction(int kind, EmailSignInUiState uiState, Function1 onSubmit, boolean emailValid) {
        this.kind = kind;
        this.uiState = uiState;
        this.onSubmit = onSubmit;
        this.emailValid = emailValid;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.onSubmit.invoke(this.uiState.email);
                break;
            default:
                if (this.emailValid) {
                    this.onSubmit.invoke(this.uiState.email);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
