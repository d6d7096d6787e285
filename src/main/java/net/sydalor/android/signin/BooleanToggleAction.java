package net.sydalor.android.signin;

import net.sydalor.android.lq0.z;
import net.sydalor.android.zq0.a;
import net.sydalor.android.zq0.k;

/**
 * Calls onToggle with the opposite of the checked value captured at construction.
 */
public final class BooleanToggleAction implements a {
    public final int kind;
    public final k onToggle;

    public BooleanToggleAction(k onToggle, boolean checked, int kind) {
        this.kind = kind;
        this.onToggle = onToggle;
        this.checked = checked;
    }

    @Override
    public final Object invoke() {
        // All kinds do the same thing; a toggle always sends !checked, so a stale checked value
        // sends the wrong state.
        switch (this.kind) {
            case 0:
                this.onToggle.invoke(Boolean.valueOf(!this.checked));
                return z.a;
            case 1:
                this.onToggle.invoke(Boolean.valueOf(!this.checked));
                return z.a;
            default:
                this.onToggle.invoke(Boolean.valueOf(!this.checked));
                return z.a;
        }
    }

    public final boolean checked;
}
