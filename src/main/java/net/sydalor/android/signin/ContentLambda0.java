/*
 * Zero-argument function that passes the captured message to the captured one-argument callback
 * when invoked, then returns Unit.
 */
package net.sydalor.android.signin;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ContentLambda0 implements Function0 {
    public final Function1 callback;
    public final int caseIndex;
    public final String message;

    public ContentLambda0(Function1 function1, String message, int caseIndex) {
        this.caseIndex = caseIndex;
        this.callback = function1;
        this.message = message;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches make the same call, so caseIndex never changes the result.
        switch (this.caseIndex) {
            case 0:
                this.callback.invoke(this.message);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.message);
                return Unit.INSTANCE;
        }
    }
}
