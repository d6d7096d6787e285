package net.sydalor.android.account2;

import net.sydalor.android.ui.state.EmailPwSignInUiState;

/**
 * Re-invokes signInEmailPasswordScreen with all captured callbacks; the trailing int constructor
 * argument is ignored.
 */
public final class ScreenContent implements net.sydalor.android.zq0.n {
    public final EmailPwSignInUiState state;

    public final net.sydalor.android.i4.s listState;

    public final net.sydalor.android.zq0.a onConfirm;
    public final net.sydalor.android.zq0.a onCancel;

    public final net.sydalor.android.zq0.k onEmailChanged;

    public final net.sydalor.android.zq0.k onPasswordChanged;

    public final net.sydalor.android.zq0.k onSubmit;

    public final net.sydalor.android.zq0.k onNavigate;

    public ScreenContent(EmailPwSignInUiState state, net.sydalor.android.i4.s listState, net.sydalor.android.zq0.a onConfirm, net.sydalor.android.zq0.a onCancel, net.sydalor.android.zq0.k onEmailChanged, net.sydalor.android.zq0.k onPasswordChanged, net.sydalor.android.zq0.k onSubmit, net.sydalor.android.zq0.k onNavigate, int i1) {
        this.state = state;
        this.listState = listState;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onEmailChanged = onEmailChanged;
        this.onPasswordChanged = onPasswordChanged;
        this.onSubmit = onSubmit;
        this.onNavigate = onNavigate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        net.sydalor.android.t3.l composer = (net.sydalor.android.t3.l) obj;
        ((Number) obj2).intValue();
        // Argument order must match the callee's: confirm and cancel come first, then the email,
        // password, submit and navigate handlers.
        AccountScreenKt.signInEmailPasswordScreen(this.state, this.listState, this.onConfirm, this.onCancel, this.onEmailChanged, this.onPasswordChanged, this.onSubmit, this.onNavigate, composer, net.sydalor.android.t3.p.C(1));
        return net.sydalor.android.lq0.z.a;
    }
}
