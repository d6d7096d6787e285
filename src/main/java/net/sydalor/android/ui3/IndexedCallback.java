/*
 * Pairs an int index with a no-argument callback as an immutable value that has no behavior of its
 * own.
 */
package net.sydalor.android.ui3;

import kotlin.jvm.functions.Function0;

public final class IndexedCallback {
    public final int index;
    public final Function0 callback;

    public IndexedCallback(int index, Function0 callback) {
        this.index = index;
        this.callback = callback;
    }
}
