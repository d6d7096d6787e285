package net.sydalor.android.account2;

import net.sydalor.android.references.UnaryReference;
import kotlin.Unit;
import net.sydalor.android.ui.state.ResetPasswordUiState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * This wraps ResetPasswordScreen as a two-argument composable call. It captures every parameter so
 * the screen can be called again with the same inputs.
 */
public final class ResetPasswordSubmitLambda implements Function2 {
    public final ResetPasswordUiState state;
    public final androidx.compose.ui.Modifier modifier;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final Function1 thirdCallback;
    public final kotlin.jvm.functions.Function3 onFlowSelected;
    public final Function1 fourthCallback;
    public final UnaryReference firstDispatcher;
    public final UnaryReference secondDispatcher;
    public final UnaryReference thirdDispatcher;

    /**
     * The trailing int parameter is accepted but never stored.
     */
    public ResetPasswordSubmitLambda(androidx.compose.ui.Modifier modifier, ResetPasswordUiState resetPasswordUiState, Function0 function0, Function0 function02, Function0 function03, Function1 function1, Function1 function12, Function1 function13, kotlin.jvm.functions.Function3 flowSelectedCallback, Function1 function14, UnaryReference callbackDispatcher, UnaryReference callbackDispatcher2, UnaryReference callbackDispatcher3, int i) {
        this.modifier = modifier;
        this.state = resetPasswordUiState;
        this.firstAction = function0;
        this.secondAction = function02;
        this.thirdAction = function03;
        this.firstCallback = function1;
        this.secondCallback = function12;
        this.thirdCallback = function13;
        this.onFlowSelected = flowSelectedCallback;
        this.fourthCallback = function14;
        this.firstDispatcher = callbackDispatcher;
        this.secondDispatcher = callbackDispatcher2;
        this.thirdDispatcher = callbackDispatcher3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The flags are always derived from the constant 1, never from the caller's value, so this
        // call is always treated as forced.
        int updatedFlags = net.sydalor.android.state3.ComposerUtils.updateChangedFlags(1);
        AccountScreenKt.resetPasswordScreen(this.modifier, this.state, this.firstAction, this.secondAction, this.thirdAction, this.firstCallback, this.secondCallback, this.thirdCallback, this.onFlowSelected, this.fourthCallback, this.firstDispatcher, this.secondDispatcher, this.thirdDispatcher, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
