package net.sydalor.android.stories;

import net.sydalor.android.async.Dispatcher;

/**
 * Only carries a dispatcher for later use.
 */
public final class ScopeHolder {
    public final Dispatcher scope;

    public ScopeHolder(Dispatcher dispatcher) {
        this.scope = dispatcher;
    }
}
