/*
 * Implements o as a neighbour function selected by b. For case 0 it maps each q0 in a q0's m() to
 * that element's a(). Otherwise it returns m() of a pr0.c, or an empty list when the argument or
 * that collection is null.
 */
package net.sydalor.android.vs0;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.sr0.q0;

public final class a implements net.sydalor.android.ot0.a {
    /**
     * Shared instance for case 0.
     */
    public static final a c = new a(0);
    public final int b;

    public a(int i) {
        this.b = i;
    }

    @Override
    public final Iterable o(Object obj) {
        switch (this.b) {
            case 0:
                q0 element = (q0) obj;
                int ignored = d.a_4;
                Collection related = element.m();
                // Presized to the size of related, so the loop never grows the list.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(related, 10));
                Iterator it = related.iterator();
                while (it.hasNext()) {
                    arrayList.add(((q0) it.next()).a());
                }
                return arrayList;
            default:
                net.sydalor.android.pr0.c member = (net.sydalor.android.pr0.c) obj;
                // A null argument and a null m() both end in an empty list, so this branch never
                // returns null.
                Collection collection = member != null ? member.m() : null;
                return collection == null ? CollectionsKt.emptyList() : collection;
        }
    }
}
