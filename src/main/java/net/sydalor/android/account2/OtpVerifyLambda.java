package net.sydalor.android.account2;

import net.sydalor.android.au0.CallbackDispatcher;
import kotlin.Unit;
import net.sydalor.android.ui.state.ResetPasswordUiState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * This wraps passwordResetForm as a two-argument composable call that captures all form inputs.
 * The trailing constructor int is not stored.
 */
public final class OtpVerifyLambda implements Function2 {
    public final ResetPasswordUiState state;
    public final long color;
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final Function0 action;
    public final CallbackDispatcher firstDispatcher;
    public final CallbackDispatcher secondDispatcher;
    public final CallbackDispatcher thirdDispatcher;

    public OtpVerifyLambda(ResetPasswordUiState resetPasswordUiState, long j, Function1 function1, Function1 function12, Function0 function0, CallbackDispatcher callbackDispatcher, CallbackDispatcher callbackDispatcher2, CallbackDispatcher callbackDispatcher3, int i) {
        this.state = resetPasswordUiState;
        this.color = j;
        this.firstCallback = function1;
        this.secondCallback = function12;
        this.action = function0;
        this.firstDispatcher = callbackDispatcher;
        this.secondDispatcher = callbackDispatcher2;
        this.thirdDispatcher = callbackDispatcher3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        net.sydalor.android.t3.l composer = (net.sydalor.android.t3.l) obj;
        ((Integer) obj2).intValue();
        // The flags always come from C(1), so every invocation is treated the same way regardless
        // of the caller's value.
        int updatedFlags = net.sydalor.android.t3.p.C(1);
        AccountScreenKt.passwordResetForm(this.state, this.color, this.firstCallback, this.secondCallback, this.action, this.firstDispatcher, this.secondDispatcher, this.thirdDispatcher, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
