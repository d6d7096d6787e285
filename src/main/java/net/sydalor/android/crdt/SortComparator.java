/*
 * Comparator that selects its ordering by kind. CountLimit uses kind 0 to sort keys, and
 * UniqueLimit uses kind 1 to sort key and value pairs from the largest key down.
 */
package net.sydalor.android.crdt;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.Pair;

public final class SortComparator implements Comparator {
    // 0: natural order, 1: pairs by first value descending, otherwise pairs by first value ascending
    public final int kind;

    public SortComparator(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        switch (this.kind) {
            case 0:
                // compareValues orders null before any non-null value.
                return ComparisonsKt.compareValues((Comparable) left, (Comparable) right);
            case 1:
                // Swapping left and right reverses the order; for example, pairs keyed 1 and 3
                // sort as 3, then 1.
                return ComparisonsKt.compareValues((Comparable) ((Pair) right).getFirst(), (Comparable) ((Pair) left).getFirst());
            default:
                return ComparisonsKt.compareValues((Comparable) ((Pair) left).getFirst(), (Comparable) ((Pair) right).getFirst());
        }
    }
}
