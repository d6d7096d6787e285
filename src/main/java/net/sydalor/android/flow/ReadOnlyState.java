package net.sydalor.android.flow;

import androidx.compose.runtime.State;

/**
 * The read-only view of a state: readers see every change of the state it wraps but cannot set it.
 */
public final class ReadOnlyState implements State {
    public final State state;

    public ReadOnlyState(State state) {
        this.state = state;
    }

    @Override
    public Object getValue() {
        return state.getValue();
    }
}
