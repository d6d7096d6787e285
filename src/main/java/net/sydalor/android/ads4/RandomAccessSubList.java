/*
 * A WrappedList that adds only the RandomAccess marker, so list algorithms may treat it as
 * indexed. All behaviour comes from the superclass.
 */
package net.sydalor.android.ads4;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessSubList extends WrappedList implements RandomAccess
{

    public RandomAccessSubList(MapMultimap multimap, Object key, List list, WrappedList ancestor)
    {
        super(multimap, key, list, ancestor);
    }
}
