package net.sydalor.android.account2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.ui.state.EmailPwSignInUiState;

/**
 * The email-and-password sign-in screen's keyboard action on the password field: signs in with the
 * screen's data when the sign-in button would be enabled, and does nothing otherwise. The kind
 * tells call sites apart.
 */
public final class SignInImeAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final EmailPwSignInUiState data;
    public final Function1 onSignInClicked;
    public final boolean enabled;

    public SignInImeAction(int kind, EmailPwSignInUiState data, Function1 onSignInClicked, boolean enabled) {
        this.kind = kind;
        this.data = data;
        this.onSignInClicked = onSignInClicked;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        if (this.enabled) {
            this.onSignInClicked.invoke(this.data);
        }
        return Unit.INSTANCE;
    }
}
