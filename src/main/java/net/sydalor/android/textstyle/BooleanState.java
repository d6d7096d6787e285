package net.sydalor.android.textstyle;

import net.sydalor.android.state3.u2;

/**
 * Immutable; getValue always returns the same boolean.
 */
public final class BooleanState implements u2 {
    public final boolean value;

    public BooleanState(boolean value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return value;
    }
}
