/*
 * Lifecycle owner whose own registry follows a fragment's lifecycle, so observers can be tied to
 * that fragment's state through this separate owner.
 */
package net.sydalor.android.player3;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public final class FragmentLifecycleOwner implements LifecycleOwner {
    public final LifecycleRegistry lifecycleRegistry;
    public final androidx.fragment.app.Fragment activity;
    public final androidx.lifecycle.LifecycleEventObserver observer;

    public FragmentLifecycleOwner(androidx.fragment.app.Fragment activity) {
        this.activity = activity;
        // The registry must exist before the observer is added, because addObserver replays events
        // up to the fragment's current state at once and the lambda forwards each one into the
        // registry.
        this.lifecycleRegistry = new LifecycleRegistry(this);
        this.observer = (source, event) -> this.lifecycleRegistry.handleLifecycleEvent(event);
        activity.getLifecycle().addObserver(this.observer);
    }


    @Override
    public final Lifecycle getLifecycle() {
        return this.lifecycleRegistry;
    }
}
