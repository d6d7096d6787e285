/*
 * Iterable whose iterator call returns a fresh counter starting at 0 each time, so separate loops
 * never share progress.
 */
package net.sydalor.android.storage;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class CounterIterable implements Iterable<Integer>, KMappedMarker {
    public CounterIterable() {
    }

    @Override
    public final Iterator<Integer> iterator() {
        return new CounterIterator();
    }
}
