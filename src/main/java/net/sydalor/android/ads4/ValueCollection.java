/*
 * A read-only collection of every value in a FrozenMultimap, viewed through the map. Size comes
 * from the map's stored total, and membership from its containsValue.
 */
package net.sydalor.android.ads4;

import java.util.Iterator;

public final class ValueCollection extends FrozenCollection
{
    public final transient FrozenMultimap backingMap;

    public ValueCollection(FrozenMultimap backingMap)
    {
        this.backingMap = backingMap;
    }

    public final ReadOnlyIterator iteratorImpl()
    {
        return new ValueIterator(backingMap);
    }

    public final boolean contains(Object obj)
    {
        return backingMap.containsValue(obj);
    }

    public final Iterator iterator()
    {
        return new ValueIterator(backingMap);
    }

    /**
     * Copies each key's value collection into target in the order of the map's values list. It
     * starts at index i, threads the returned index through, and returns the index after the last
     * value written. Example: collections of 2 and 3 values from i=0 return 5.
     */
    public final int copyInto(Object target[], int i)
    {
        ReadOnlyListIterator values = ((FrozenList) backingMap.map.values()).listIterator(0);
        while (values.hasNext()) {
            i = ((FrozenCollection) values.next()).copyInto(target, i);
        }

        return i;
    }

    public final int size()
    {
        return backingMap.totalSize;
    }
}
