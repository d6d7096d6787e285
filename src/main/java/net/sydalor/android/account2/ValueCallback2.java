package net.sydalor.android.account2;

import net.sydalor.android.ui.state.EmailPwSignInUiState;

/**
 * No-argument callback bound to a sign-in state: case 0 sends only the email, any other case sends
 * the whole state.
 */
public final class ValueCallback2 implements net.sydalor.android.zq0.a {
    public final int caseIndex;
    public final net.sydalor.android.zq0.k onResult;
    public final EmailPwSignInUiState item;

    public ValueCallback2(net.sydalor.android.zq0.k onResult, EmailPwSignInUiState contentDescription, int i) {
        this.caseIndex = i;
        this.onResult = onResult;
        this.item = contentDescription;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                EmailPwSignInUiState emailPwSignInUiState = this.item;
                // Reads email at call time from the captured state object, not from any newer
                // state.
                this.onResult.invoke(emailPwSignInUiState.email);
                return net.sydalor.android.lq0.z.a;
            default:
                this.onResult.invoke(this.item);
                return net.sydalor.android.lq0.z.a;
        }
    }
}
