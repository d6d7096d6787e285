/*
 * Holds one CoroutineDispatcher, fixed at construction.
 */
package net.sydalor.android.stories;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ScopeHolder {
    public final CoroutineDispatcher scope;

    public ScopeHolder(CoroutineDispatcher dispatcher) {
        this.scope = dispatcher;
    }
}
