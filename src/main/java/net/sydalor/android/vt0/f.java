/*
 * List iterator over a trie-backed persistent vector. The first trieSize elements are read through
 * an inner trie iterator i, and the rest come from the flat tail array. next drains the trie
 * iterator before moving into the tail, and previous walks the tail back down to trieSize before
 * handing over to the trie iterator.
 */
package net.sydalor.android.vt0;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

public final class f extends a {
    public final Object[] e;
    public final i f;

    public f(Object[] root, int index, Object[] tail, int size, int height) {
        super(index, size, 0);
        Intrinsics.checkNotNullParameter(root, "root");
        Intrinsics.checkNotNullParameter(tail, "tail");
        this.e = tail;
        // elements from this position on are read from the tail
        int trieSize = (size - 1) & (-32);
        // The start is clamped to trieSize so the trie iterator is never placed past its own end.
        // Example: size 70 gives trieSize 69 & -32 = 64, so start 66 puts the trie iterator at 64
        // and the first tail read at offset 2.
        this.f = new i(root, index > trieSize ? trieSize : index, trieSize, height);
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        i trieIterator = this.f;
        if (trieIterator.hasNext()) {
            this.c++;
            return trieIterator.next();
        }
        Object[] tail = this.e;
        int index = this.c;
        this.c = index + 1;
        // The tail offset is the position minus trieSize, which is kept in the trie iterator's d
        // field.
        return tail[index - trieIterator.d];
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        int index = this.c;
        i trieIterator = this.f;
        int trieSize = trieIterator.d;
        if (index > trieSize) {
            this.c = index - 1;
            return this.e[this.c - trieSize];
        }
        this.c = index - 1;
        return trieIterator.previous();
    }
}
