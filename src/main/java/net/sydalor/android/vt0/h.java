package net.sydalor.android.vt0;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;

import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.Intrinsics;

public final class h extends b implements net.sydalor.android.ut0.b {
    public static final h c = new h(new Object[0]);
    public final Object[] b_3;

    public h(Object[] objArr) {
        this.b_3 = objArr;
    }

    /**
     * Returns a new list with the elements appended. An empty collection returns this unchanged.
     */
    public final net.sydalor.android.ut0.e b(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        if (collection.isEmpty()) {
            return this;
        }
        // up to 32 elements are kept in a single flat array
        if (collection.size() + size() <= 32) {
            Object[] copyOf = Arrays.copyOf(this.b_3, collection.size() + size());
            Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(...)");
            int index = size();
            Iterator it = collection.iterator();
            while (it.hasNext()) {
                copyOf[index] = it.next();
                index++;
            }
            return new h(copyOf);
        }
        // Past 32 elements, appending goes through a builder seeded with this array as its tail.
        e builder = d();
        builder.addAll(collection);
        return builder.a();
    }

    /**
     * The builder starts with no root, b_3 = 0, this array as its tail and this list's size.
     */
    public final e d() {
        Object[] objArr = this.b_3;
        Intrinsics.checkNotNullParameter(objArr, "vectorTail");
        e builder = new e();
        builder.b_3 = 0;
        builder.c = this;
        builder.d = new net.sydalor.android.zt0.b();
        builder.e = null;
        builder.f = objArr;
        builder.g = size();
        return builder;
    }

    @Override
    public final Object get(int i) {
        net.sydalor.android.ic0.b.k(i, size());
        return this.b_3[i];
    }

    @Override
    public final int getSize() {
        return this.b_3.length;
    }

    @Override
    public final int indexOf(Object obj) {
        return ArraysKt.indexOf(this.b_3, obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        return ArraysKt.lastIndexOf(this.b_3, obj);
    }

    @Override
    public final ListIterator listIterator(int i) {
        net.sydalor.android.ic0.b.l(i, size());
        return new c(this.b_3, i, size());
    }
}
