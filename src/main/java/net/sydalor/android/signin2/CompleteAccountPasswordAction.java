package net.sydalor.android.signin2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The complete-account password screen's create action. ConsentDialogKt built it as kind 5 of a
 * merged Function2 (lambdas.SwitchLambda(handlers, kind)) that nothing declares; the kind is kept.
 * It hands the screen's password data and flag on to the handlers' completeAccountCreatePassword.
 */
public final class CompleteAccountPasswordAction implements Function2 {
    public final SignInHandlers handlers;
    public final int kind;

    public CompleteAccountPasswordAction(SignInHandlers handlers, int kind) {
        this.handlers = handlers;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object data, Object flag) {
        handlers.completeAccountCreatePassword.invoke(data, flag);
        return Unit.INSTANCE;
    }
}
