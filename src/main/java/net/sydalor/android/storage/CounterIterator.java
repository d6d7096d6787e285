/*
 * Endless iterator yielding 0, 1, 2 and onward. hasNext never returns false, so callers must bound
 * the loop themselves, and past Integer.MAX_VALUE the int counter wraps to Integer.MIN_VALUE.
 * remove always throws.
 */
package net.sydalor.android.storage;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class CounterIterator implements Iterator<Integer>, KMappedMarker {
    public int index;

    public CounterIterator() {
    }

    @Override
    public final boolean hasNext() {
        return true;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Integer next() {
        // index holds the next value to hand out, and the post-increment makes the first call
        // return 0.
        int i = this.index;
        this.index = i + 1;
        return Integer.valueOf(i);
    }
}
