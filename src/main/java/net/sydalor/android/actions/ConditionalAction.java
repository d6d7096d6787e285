package net.sydalor.android.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs the wrapped action only while the captured condition holds: the enter-email screen's
 * keyboard action continues only for a valid address. The kind tells call sites apart.
 */
public final class ConditionalAction implements Function0 {
    public final boolean condition;
    public final Function0 action;
    public final int kind;

    public ConditionalAction(boolean condition, Function0 action, int kind) {
        this.condition = condition;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.condition) {
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }
}
