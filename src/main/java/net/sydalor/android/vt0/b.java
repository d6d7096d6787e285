package net.sydalor.android.vt0;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.collections.AbstractList;

import kotlin.jvm.internal.Intrinsics;

public abstract class b extends AbstractList implements net.sydalor.android.ut0.e {
    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        Iterable iterable = (Iterable) collection;
        if (((Collection) iterable).isEmpty()) {
            return true;
        }
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final net.sydalor.android.ut0.a subList_2(int i, int i2) {
        return new net.sydalor.android.ut0.a(this, i, i2);
    }

    /**
     * Both iterators start at index 0 through listIterator(int), which subclasses supply.
     */
    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final List subList(int i, int i2) {
        return subList_2(i, i2);
    }
}
