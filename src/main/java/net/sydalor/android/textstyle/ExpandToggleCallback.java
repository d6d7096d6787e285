/*
 * Expand callback with two calls: a() resets the holder's c_3 to the shared false state, and b()
 * sets the mutable state to true and stores a new true BooleanState in c_3.
 */
package net.sydalor.android.textstyle;

import androidx.compose.runtime.MutableState;

public final class ExpandToggleCallback extends net.sydalor.android.r8.e {
    public final MutableState expandedState;
    public final net.sydalor.android.hg.d holder;

    public ExpandToggleCallback(MutableState mutableState, net.sydalor.android.hg.d holder) {
        this.expandedState = mutableState;
        this.holder = holder;
    }

    @Override
    public final void a() {
        this.holder.c_3 = SpanUtils.defaultState;
    }

    @Override
    public final void b() {
        // The Compose state is updated before the holder, so readers of either one see expanded.
        this.expandedState.setValue(Boolean.TRUE);
        this.holder.c_3 = new BooleanState(true);
    }
}
