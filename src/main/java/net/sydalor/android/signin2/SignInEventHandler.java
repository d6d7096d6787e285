/*
 * Forwards a single argument from the sign-in screens to one handler of SignInHandlers, chosen by
 * mode, and returns Unit. Modes 0 to 2 reject a null argument before forwarding. An argument of
 * the wrong type for the mode fails at the cast with ClassCastException.
 */
package net.sydalor.android.signin2;

import com.torvalix.app.core.designsystem.components.bottomsheet.signin.ui.screens.ResetPwStep;

import net.sydalor.android.ui.state.ResetPasswordUiState;
import net.sydalor.android.ui.state.EmailPwSignInUiState;

public final class SignInEventHandler implements kotlin.jvm.functions.Function1 {
    // Selects which handler of SignInHandlers this instance forwards to.
    public final int mode;
    public final SignInHandlers handlers;

    public SignInEventHandler(SignInHandlers signInHandlers, int mode) {
        this.mode = mode;
        handlers = signInHandlers;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (mode) {
            case 0:
                {
                    ResetPasswordUiState state = (ResetPasswordUiState) p0;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "it");
                    handlers.moveToResetPassword.invoke(state);
                    break;
                }
            case 1:
                {
                    String email = (String) p0;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(email, "it");
                    // Wraps a bare email in a reset-password state at the ENTER_EMAIL step.
                    // Callers that hold only the address therefore reach the same handler as mode
                    // 0.
                    handlers.moveToResetPassword.invoke(new ResetPasswordUiState(ResetPwStep.ENTER_EMAIL, email));
                    break;
                }
            case 2:
                {
                    EmailPwSignInUiState data = (EmailPwSignInUiState) p0;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "it");
                    handlers.signIn.invoke(data);
                    break;
                }
            // Covers any mode other than 0 to 2. The Boolean is passed on without a null check.
            default:
                {
                    handlers.onSignedIn.invoke((Boolean) p0);
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
