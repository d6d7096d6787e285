package net.sydalor.android.click;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A click that runs the given action (the share sheet header's close button). */
public final class ClickAction implements Function0 {
    public final int kind;
    public final Function0 action;

    public ClickAction(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
