/*
 * Yields the values of an iterator over map entries; an element that is not a Map.Entry throws
 * ClassCastException.
 */
package net.sydalor.android.ads4;

import java.util.Iterator;
import java.util.Map;

public final class MapEntryValueIterator extends MappingIterator {
    public MapEntryValueIterator(Iterator delegate) {
        super(delegate);
    }

    @Override
    public final Object transform(Object from) {
        return ((Map.Entry) from).getValue();
    }
}
