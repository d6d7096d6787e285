package net.sydalor.android.account2;

import net.sydalor.android.ui.state.ResetPasswordUiState;

/**
 * Re-invokes showEnterEmail with captured arguments; the trailing int constructor argument is not
 * stored.
 */
public final class ComposableWrapper implements net.sydalor.android.zq0.n {
    public final ResetPasswordUiState state;

    public final net.sydalor.android.zq0.k onResult;

    public final long packedValue;

    public final net.sydalor.android.zq0.a onEnterEmail;

    public ComposableWrapper(ResetPasswordUiState state, net.sydalor.android.zq0.k onResult, long packedValue, net.sydalor.android.zq0.a onEnterEmail, int i) {
        this.state = state;
        this.onResult = onResult;
        this.packedValue = packedValue;
        this.onEnterEmail = onEnterEmail;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        net.sydalor.android.t3.l composer = (net.sydalor.android.t3.l) obj;
        ((Number) obj2).intValue();
        AccountScreenKt.showEnterEmail(this.state, this.onResult, this.packedValue, this.onEnterEmail, composer, net.sydalor.android.t3.p.C(1));
        return net.sydalor.android.lq0.z.a;
    }
}
