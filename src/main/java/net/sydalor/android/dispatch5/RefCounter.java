/*
 * Raises or lowers one counter on the target by one. When kind is 0 the target is cast to
 * ObservedScopeMap and its derivedStateScopeCount changes; for any other kind it is cast to
 * Composer and its childrenComposing changes.
 */
package net.sydalor.android.dispatch5;

import androidx.compose.runtime.Composer;

/**
 * Raises and lowers a nesting counter on its target.
 */
public final class RefCounter {
	/**
	 * A target whose type does not match this value fails with ClassCastException on the first
	 * increment or decrement, not at construction.
	 */
	public final int kind;
    public final Object target;

    /**
     * @param object Object whose counter is adjusted.
     */
    public RefCounter(Object object, int i) {
        this.kind = i;
		this.target = object;
    }

    public final void decrement() {
		switch (this.kind) {
            case 0:
				((ObservedScopeMap) this.target).derivedStateScopeCount--;
                return;
            default:
				((Composer) this.target).childrenComposing--;
                return;
        }
    }

    public final void increment() {
		switch (this.kind) {
            case 0:
				((ObservedScopeMap) this.target).derivedStateScopeCount++;
                return;
            default:
				((Composer) this.target).childrenComposing++;
                return;
        }
    }
}
