/*
 * Mutable list iterator over builder e. It mirrors f but stays valid across add, remove and set
 * made through it. Each operation first checks that the builder's modification count d() still
 * equals the snapshot f, and throws ConcurrentModificationException otherwise. After a mutation it
 * refreshes the size, the snapshot and the reusable trie iterator g through b(). h holds the index
 * last returned by next or previous. It is reset to -1 after add or remove, so a second remove or
 * set without moving throws IllegalStateException.
 */
package net.sydalor.android.vt0;

import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;

public final class g extends a {
    /**
     * Null when the builder has no root, in which case every element lives in the tail.
     */
    public i g;
    public final e e;
    public int f;
    public int h;

    public g(e builder, int index) {
        super(index, builder.size(), 0);
        this.e = builder;
        this.f = builder.d();
        // No element has been returned yet, so remove and set are rejected until next or previous
        // runs.
        this.h = -1;
        // Builds the trie iterator only after e and f are set, because b reads the builder.
        b();
    }

    public final void a() {
        if (this.f != this.e.d()) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final void add(Object obj) {
        a();
        int index = this.c;
        e builder = this.e;
        builder.add(index, obj);
        // Stepping past the inserted element means a following next returns the element that was
        // at this position before the add.
        this.c++;
        this.d = builder.size();
        this.f = builder.d();
        this.h = -1;
        b();
    }

    public final void b() {
        int atEnd;
        e builder = this.e;
        Object[] root = builder.e;
        if (root == null) {
            this.g = null;
            return;
        }
        // Same split as in f: for 33 elements trieSize is 32, so positions 0 to 31 come from the
        // trie and position 32 comes from the tail.
        int trieSize = (builder.size() - 1) & (-32);
        int index = this.c;
        if (index > trieSize) {
            index = trieSize;
        }
        // Example: b_3 of 5 gives height 2, and b_3 of 0 gives height 1.
        int height = (builder.b_3 / 5) + 1;
        i trieIterator = this.g;
        if (trieIterator == null) {
            this.g = new i(root, index, trieSize, height);
            return;
        }
        trieIterator.c = index;
        trieIterator.d = trieSize;
        trieIterator.e = height;
        // Reuses the path array while it is tall enough, and replaces it only when the trie has
        // grown deeper.
        if (trieIterator.f.length < height) {
            trieIterator.f = new Object[height];
        }
        trieIterator.f[0] = root;
        // When index equals trieSize, the path is rebuilt for index - 1 with g set true; otherwise
        // it is rebuilt for index itself.
        if (index == trieSize) {
            atEnd = 1;
        } else {
            atEnd = 0;
        }
        trieIterator.g = atEnd != 0;
        trieIterator.b(index - atEnd, 1);
    }

    @Override
    public final Object next() {
        Object[] tail;
        a();
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Records the position being returned so that remove and set act on it.
        this.h = this.c;
        i trieIterator = this.g;
        e builder = this.e;
        // Without a trie the tail holds every element, indexed directly by position.
        if (trieIterator == null) {
            tail = builder.f;
            int index = this.c;
            this.c = index + 1;
            return tail[index];
        }
        if (trieIterator.hasNext()) {
            this.c++;
            return trieIterator.next();
        }
        tail = builder.f;
        int index = this.c;
        this.c = index + 1;
        return tail[index - trieIterator.d];
    }

    @Override
    public final Object previous() {
        Object[] tail;
        a();
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // previous returns the element at c - 1, so that is the one remove and set will target.
        this.h = this.c - 1;
        i trieIterator = this.g;
        e builder = this.e;
        if (trieIterator == null) {
            tail = builder.f;
            int index = this.c - 1;
            this.c = index;
            return tail[index];
        }
        int trieSize = trieIterator.d;
        int index = this.c;
        // Positions above trieSize are still in the tail. Example: trieSize 32 and c 34 return
        // tail[1] and leave c at 33.
        if (index > trieSize) {
            tail = builder.f;
            int previousIndex = index - 1;
            this.c = previousIndex;
            return tail[previousIndex - trieSize];
        }
        this.c = index - 1;
        return trieIterator.previous();
    }

    @Override
    public final void remove() {
        a();
        int lastIndex = this.h;
        if (lastIndex == -1) {
            throw new IllegalStateException();
        }
        e builder = this.e;
        builder.remove(lastIndex);
        int removedIndex = this.h;
        // After next, the removed element sits below c, so c steps back onto it. After previous, c
        // already equals h and stays.
        if (removedIndex < this.c) {
            this.c = removedIndex;
        }
        this.d = builder.size();
        this.f = builder.d();
        this.h = -1;
        b();
    }

    @Override
    public final void set(Object obj) {
        a();
        int lastIndex = this.h;
        if (lastIndex == -1) {
            throw new IllegalStateException();
        }
        e builder = this.e;
        // set keeps h, so repeated set calls target the same position; only the snapshot and the
        // trie iterator are refreshed.
        builder.set(lastIndex, obj);
        this.f = builder.d();
        b();
    }
}
