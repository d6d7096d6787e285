package net.sydalor.android.signin;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Calls onToggle with the opposite of the checked value captured at construction.
 */
public final class BooleanToggleAction implements Function0 {
    public final int kind;
    public final Function1 onToggle;

    public BooleanToggleAction(Function1 onToggle, boolean checked, int kind) {
        this.kind = kind;
        this.onToggle = onToggle;
        this.checked = checked;
    }

    @Override
    public final Object invoke() {
        // All kinds do the same thing; Function0 toggle always sends !checked, so Function0 stale checked value
        // sends the wrong state.
        switch (this.kind) {
            case 0:
                this.onToggle.invoke(Boolean.valueOf(!this.checked));
                return Unit.INSTANCE;
            case 1:
                this.onToggle.invoke(Boolean.valueOf(!this.checked));
                return Unit.INSTANCE;
            default:
                this.onToggle.invoke(Boolean.valueOf(!this.checked));
                return Unit.INSTANCE;
        }
    }

    public final boolean checked;
}
