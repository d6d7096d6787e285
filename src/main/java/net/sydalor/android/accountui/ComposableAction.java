package net.sydalor.android.accountui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The account screens' remembered click wrappers: run the captured callback (kind 13 the
 * reset-password button, 23 the donate button, 24 the header's sign-in).
 */
public final class ComposableAction implements Function0 {
    public final int kind;
    public final Function0 action;

    public ComposableAction(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
