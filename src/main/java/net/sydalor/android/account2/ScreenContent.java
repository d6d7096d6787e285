/*
 * Restartable composable lambda for the email-and-password sign-in screen: Compose invokes it with
 * a Composer and change flags, and it calls AccountScreenKt.signInEmailPasswordScreen again with
 * the sign-in state, modifier and six callbacks captured at construction.
 */
package net.sydalor.android.account2;

import net.sydalor.android.ui.state.EmailPwSignInUiState;

public final class ScreenContent implements kotlin.jvm.functions.Function2 {
    public final EmailPwSignInUiState state;

    /**
     * Despite its name this field holds a Compose Modifier, passed to the screen as its second
     * argument.
     */
    public final androidx.compose.ui.Modifier listState;

    public final kotlin.jvm.functions.Function0 onConfirm;
    public final kotlin.jvm.functions.Function0 onCancel;

    public final kotlin.jvm.functions.Function1 onEmailChanged;

    public final kotlin.jvm.functions.Function1 onPasswordChanged;

    public final kotlin.jvm.functions.Function1 onSubmit;

    public final kotlin.jvm.functions.Function1 onNavigate;

    public ScreenContent(EmailPwSignInUiState state, androidx.compose.ui.Modifier listState, kotlin.jvm.functions.Function0 onConfirm, kotlin.jvm.functions.Function0 onCancel, kotlin.jvm.functions.Function1 onEmailChanged, kotlin.jvm.functions.Function1 onPasswordChanged, kotlin.jvm.functions.Function1 onSubmit, kotlin.jvm.functions.Function1 onNavigate, int i1) {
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // Argument order follows the fields: the two no-argument callbacks come before the four
        // one-argument ones, so swapping fields here would wire the wrong handlers.
        AccountScreenKt.signInEmailPasswordScreen(this.state, this.listState, this.onConfirm, this.onCancel, this.onEmailChanged, this.onPasswordChanged, this.onSubmit, this.onNavigate, composer, net.sydalor.android.state3.ComposerUtils.updateChangedFlags(1));
        return kotlin.Unit.INSTANCE;
    }
}
