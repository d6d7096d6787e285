package net.sydalor.android.defaults;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The click handler a composable remembers for an omitted callback: does nothing. */
public final class NoOpAction implements Function0 {
    public final int kind;

    public NoOpAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
