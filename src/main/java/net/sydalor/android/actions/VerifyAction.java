package net.sydalor.android.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The sign-up code screen's verify button (account2.OtpVerifyScreenKt, kind 21 of the compiled
 * click lambdas): hands the screen's state to the verify callback.
 */
public final class VerifyAction implements Function0 {
    public final int kind;
    public final Function1 onVerify;
    public final Object data;

    public VerifyAction(int kind, Function1 onVerify, Object data) {
        this.kind = kind;
        this.onVerify = onVerify;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        onVerify.invoke(data);
        return Unit.INSTANCE;
    }
}
