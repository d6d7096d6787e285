/*
 * Read-only view of a range of a PersistentList that maps each index to the parent by adding the
 * offset, without copying elements.
 */
package net.sydalor.android.persistent;

import com.uber.rxdogtag.p;

import java.util.List;

import kotlin.collections.AbstractList;

public final class PersistentSubList<T> extends AbstractList<T> implements PersistentList<T> {
    public final PersistentList<T> list;
    public final int offset;
    public final int size;

    public PersistentSubList(PersistentList<T> list, int offset, int toIndex) {
        this.list = list;
        this.offset = offset;
        // Validates the requested range against the parent list.
        p.t(offset, toIndex, list.size());
        // Example: offset 2 and toIndex 5 give size 3, so view indexes 0 to 2 read parent indexes
        // 2 to 4.
        this.size = toIndex - offset;
    }

    @Override
    public final T get(int i) {
        // Validates the index against this view's size.
        p.r(i, this.size);
        return this.list.get(this.offset + i);
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final List subList(int i, int i2) {
        p.t(i, i2, this.size);
        PersistentList<T> persistentList = this.list;
        int i3 = this.offset;
        // The offsets are added, so a nested view wraps the original parent rather than this view:
        // offset 2 with subList(1, 3) becomes parent range 3 to 5.
        return new PersistentSubList(persistentList, i + i3, i3 + i2);
    }
}
