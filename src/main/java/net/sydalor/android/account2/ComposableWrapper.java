/*
 * Restartable composable lambda for the enter-email step: Compose invokes it with a Composer and a
 * change-flag int, and it calls AccountScreenKt.showEnterEmail again with the state, result
 * callback, packed value and email callback captured at construction.
 */
package net.sydalor.android.account2;

import net.sydalor.android.ui.state.ResetPasswordUiState;

public final class ComposableWrapper implements kotlin.jvm.functions.Function2 {
    public final ResetPasswordUiState state;

    public final kotlin.jvm.functions.Function1 onResult;

    public final long packedValue;

    public final kotlin.jvm.functions.Function0 onEnterEmail;

    public ComposableWrapper(ResetPasswordUiState state, kotlin.jvm.functions.Function1 onResult, long packedValue, kotlin.jvm.functions.Function0 onEnterEmail, int i) {
        this.state = state;
        this.onResult = onResult;
        this.packedValue = packedValue;
        this.onEnterEmail = onEnterEmail;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        AccountScreenKt.showEnterEmail(this.state, this.onResult, this.packedValue, this.onEnterEmail, composer, net.sydalor.android.state3.ComposerUtils.updateChangedFlags(1));
        return kotlin.Unit.INSTANCE;
    }
}
