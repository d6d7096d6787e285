/*
 * Unregisters a MemoryCallbacks listener from an Application when cancelled. The Triplet must hold
 * the Application first and the callbacks third, or the casts in cancel throw.
 */
package net.sydalor.android.resultcleanup;

import android.app.Application;

import io.reactivex.functions.Cancellable;

import net.sydalor.android.holder.Triplet;

public final class ComponentCallbacksCanceller implements Cancellable {
    public final Triplet components;

    public ComponentCallbacksCanceller(Triplet components) {
        this.components = components;
    }

    @Override
    public final void cancel() {
        ((Application) this.components.first).unregisterComponentCallbacks((MemoryCallbacks) this.components.third);
    }
}
