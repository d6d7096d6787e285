package net.sydalor.android.account2;

import net.sydalor.android.au0.CallbackDispatcher;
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
    public final net.sydalor.android.i4.s modifier;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final Function1 thirdCallback;
    public final kotlin.jvm.functions.Function3 onFlowSelected;
    public final Function1 fourthCallback;
    public final CallbackDispatcher firstDispatcher;
    public final CallbackDispatcher secondDispatcher;
    public final CallbackDispatcher thirdDispatcher;

    /**
     * The trailing int parameter is accepted but never stored.
     */
    public ResetPasswordSubmitLambda(net.sydalor.android.i4.s modifier, ResetPasswordUiState resetPasswordUiState, Function0 function0, Function0 function02, Function0 function03, Function1 function1, Function1 function12, Function1 function13, kotlin.jvm.functions.Function3 flowSelectedCallback, Function1 function14, CallbackDispatcher callbackDispatcher, CallbackDispatcher callbackDispatcher2, CallbackDispatcher callbackDispatcher3, int i) {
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
        net.sydalor.android.t3.l composer = (net.sydalor.android.t3.l) obj;
        ((Integer) obj2).intValue();
        // The flags are always derived from the constant 1, never from the caller's value, so this
        // call is always treated as forced.
        int updatedFlags = net.sydalor.android.t3.p.C(1);
        AccountScreenKt.ResetPasswordScreen(this.modifier, this.state, this.firstAction, this.secondAction, this.thirdAction, this.firstCallback, this.secondCallback, this.thirdCallback, this.onFlowSelected, this.fourthCallback, this.firstDispatcher, this.secondDispatcher, this.thirdDispatcher, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
