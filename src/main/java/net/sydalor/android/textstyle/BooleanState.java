/*
 * Immutable Compose State that always yields the boolean fixed at construction, boxed.
 */
package net.sydalor.android.textstyle;

import androidx.compose.runtime.State;

public final class BooleanState implements State {
    public final boolean value;

    public BooleanState(boolean value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return value;
    }
}
