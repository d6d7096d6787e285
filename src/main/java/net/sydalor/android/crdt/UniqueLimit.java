/*
 * Group keyed by Comparable values whose cutoff is set by how many distinct inner keys the largest
 * entries hold together. trim walks entries from the largest key down, gathering the keys of each
 * entry's map state until n distinct keys are seen, takes that entry's key as the cutoff, and
 * never lets it drop below the cutoff already held. TreeMerge.trimGroup then prunes the group.
 */
package net.sydalor.android.crdt;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.comparisons.ComparisonsKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.tagged.StringUtils;

public final class UniqueLimit implements Limit {
    /**
     * n, the number of distinct inner keys the kept entries must cover.
     */
    public final int count;
    /**
     * Cutoff key, or null when none has been set.
     */
    public final Comparable limit;
    public final Map group;

    public UniqueLimit(int i, Comparable comparable, Map map) {
        this.count = i;
        this.limit = comparable;
        this.group = map;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UniqueLimit)) {
            return false;
        }
        UniqueLimit uniqueLimit = (UniqueLimit) obj;
        if (this.count != uniqueLimit.count) {
            return false;
        }
        if (!Intrinsics.areEqual(this.limit, uniqueLimit.limit)) {
            return false;
        }
        return Intrinsics.areEqual(this.group, uniqueLimit.group);
    }

    @Override
    public int hashCode() {
        int hashCode = Integer.hashCode(this.count) * 31;
        Comparable comparable = this.limit;
        return ((hashCode + (comparable == null ? 0 : comparable.hashCode())) * 31) + this.group.hashCode();
    }

    @Override
    public String toString() {
        return StringUtils.appendAndClose(new StringBuilder("UniqueLimit(n=").append(this.count).append(", limit=")
                .append(this.limit).append(", group="), this.group, ')');
    }

    @Override // net.sydalor.android.crdt.Limit
    public Limit normalize() {
        return this;
    }

    @Override // net.sydalor.android.crdt.Limit
    public boolean isEmpty() {
        // Empty only when there is neither a cutoff nor any entry.
        if (this.limit != null || !this.group.isEmpty()) {
            return false;
        }
        return true;
    }

    // Walks the keys from the largest down until n distinct inner keys are seen; that key becomes the limit.
    @Override // net.sydalor.android.crdt.Limit
    public Limit trim() {
        Map group = this.group;
        // Kind 1 sorts the key and value pairs by key in descending order.
        List sortedWith = CollectionsKt.sortedWith((Iterable) MapsKt.toList(group), new SortComparator(1));
        Set linkedHashSet = new LinkedHashSet();
        // The starting candidate is the largest key; an empty group gives null, which then falls
        // back to the current limit.
        Pair firstPair = (Pair) CollectionsKt.firstOrNull(sortedWith);
        Comparable comparable;
        if (firstPair != null) {
            comparable = (Comparable) firstPair.getFirst();
        } else {
            comparable = null;
        }
        Iterator it = sortedWith.iterator();
        int count;
        while (true) {
            boolean hasNext = it.hasNext();
            // count is read inside the loop so that it still holds this.count after the loop
            // exits.
            count = this.count;
            if (!hasNext) {
                break;
            }
            Pair pair = (Pair) it.next();
            Comparable comparable2 = (Comparable) pair.getFirst();
            CRDTState cRDTState = (CRDTState) pair.getSecond();
            if (cRDTState == null) {
                cRDTState = null;
            }
            UnboundedLimit mapValue;
            if (cRDTState != null) {
                mapValue = cRDTState.getMapValue();
            } else {
                mapValue = null;
            }
            // An entry without a map state adds no keys and does not move the candidate cutoff.
            if (mapValue == null) {
                continue;
            }
            // The LinkedHashSet counts each inner key once, however many entries hold it.
            linkedHashSet.addAll((Collection) mapValue.value.keySet());
            if (linkedHashSet.size() >= count) {
                // For example, with n = 3 and keys 9, 7 and 5 holding inner keys {a, b}, {b} and
                // {c}, the set grows to 2, stays at 2, then reaches 3, so the cutoff is 5.
                comparable = comparable2;
                break;
            }
            // If n is never reached, the cutoff ends at the smallest key that has a map state; if
            // count is zero or negative, the first such entry ends the loop.
            comparable = comparable2;
        }
        Comparable comparable3 = this.limit;
        if (comparable == null) {
            // The cutoff never moves below the existing limit; a null candidate keeps the old
            // limit unchanged.
            comparable = comparable3;
        } else if (comparable3 != null) {
            comparable = ComparisonsKt.maxOf(comparable, comparable3);
        }
        return new UniqueLimit(count, comparable, TreeMerge.trimGroup(comparable, group));
    }
}
