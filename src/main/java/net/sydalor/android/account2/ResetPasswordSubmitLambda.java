/*
 * Calls AccountScreenKt.resetPasswordScreen with values captured at construction: the modifier,
 * the reset-password state, three actions, four one-argument callbacks, a three-argument callback
 * and three UnaryReference values. The Composer given to invoke is passed through as the screen's
 * composer.
 */
package net.sydalor.android.account2;

import net.sydalor.android.references.UnaryReference;
import kotlin.Unit;
import net.sydalor.android.ui.state.ResetPasswordUiState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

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
     * Each argument is stored in its own field and later forwarded by position. The constructor
     * order, the field order and the resetPasswordScreen parameter order must therefore stay
     * aligned. The final int is not kept.
     */
    public ResetPasswordSubmitLambda(androidx.compose.ui.Modifier modifier, ResetPasswordUiState state, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function1 firstCallback, Function1 secondCallback, Function1 thirdCallback, kotlin.jvm.functions.Function3 flowSelectedCallback, Function1 fourthCallback, UnaryReference firstDispatcher, UnaryReference secondDispatcher, UnaryReference thirdDispatcher, int i) {
        this.modifier = modifier;
        this.state = state;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.onFlowSelected = flowSelectedCallback;
        this.fourthCallback = fourthCallback;
        this.firstDispatcher = firstDispatcher;
        this.secondDispatcher = secondDispatcher;
        this.thirdDispatcher = thirdDispatcher;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The flags come from the constant 1 on each call, independent of the caller's flags.
        int updatedFlags = net.sydalor.android.state3.ComposerUtils.updateChangedFlags(1);
        AccountScreenKt.resetPasswordScreen(this.modifier, this.state, this.firstAction, this.secondAction, this.thirdAction, this.firstCallback, this.secondCallback, this.thirdCallback, this.onFlowSelected, this.fourthCallback, this.firstDispatcher, this.secondDispatcher, this.thirdDispatcher, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
