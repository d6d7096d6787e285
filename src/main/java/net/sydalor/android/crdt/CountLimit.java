/*
 * Group of entries keyed by Comparable values, capped at the n largest keys. trim picks the n-th
 * largest key as a cutoff, never lets it fall below the cutoff already held, and hands the cutoff
 * to TreeMerge.trimGroup to prune the group. The limit and group together decide emptiness,
 * equality and hashing.
 */
package net.sydalor.android.crdt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import net.sydalor.android.tagged.StringUtils;
import net.sydalor.android.text.Strings;

public final class CountLimit implements Limit {
    /**
     * n, the number of largest keys that trim aims to keep.
     */
    public final int count;
    /**
     * Cutoff key, or null until the group has held at least n keys.
     */
    public final Comparable limit;
    public final Map group;

    public CountLimit(int i, Comparable comparable, Map map) {
        this.count = i;
        this.limit = comparable;
        this.group = map;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CountLimit)) {
            return false;
        }
        CountLimit countLimit = (CountLimit) obj;
        if (this.count != countLimit.count) {
            return false;
        }
        if (!Intrinsics.areEqual(this.limit, countLimit.limit)) {
            return false;
        }
        return Intrinsics.areEqual(this.group, countLimit.group);
    }

    @Override
    public int hashCode() {
        int hashCode = Integer.hashCode(this.count) * 31;
        Comparable comparable = this.limit;
        // Standard 31-based combination of count, nullable limit and group.
        return ((hashCode + (comparable == null ? 0 : comparable.hashCode())) * 31) + this.group.hashCode();
    }

    @Override
    public String toString() {
        return StringUtils.appendAndClose(new StringBuilder("CountLimit(n=").append(this.count).append(", limit=")
                .append(this.limit).append(", group="), this.group, ')');
    }

    @Override // net.sydalor.android.crdt.Limit
    public Limit normalize() {
        return this;
    }

    @Override // net.sydalor.android.crdt.Limit
    public boolean isEmpty() {
        // Empty only when there is no cutoff and no entries; a cutoff alone counts as content.
        if (this.limit != null || !this.group.isEmpty()) {
            return false;
        }
        return true;
    }

    // Once the group holds at least n keys, the n-th largest key becomes the limit.
    @Override // net.sydalor.android.crdt.Limit
    public Limit trim() {
        Map group = this.group;
        int size = group.size();
        int count = this.count;
        Comparable comparable;
        found: {
            // With fewer than n keys there is nothing to cut, and the new cutoff stays null.
            if (size >= count) {
                Sequence keys = SequencesKt.map(MapsKt.asSequence(group), PrimitiveJsonMapper.ENTRY_KEY);
                SortComparator comparator = new SortComparator(0);
                int currentSize = group.size();
                int i = 0;
                int index;
                if (currentSize >= count) {
                    // In ascending order, index size - n holds the n-th largest key; for example,
                    // 5 keys and n = 2 give index 3, the second largest.
                    index = group.size() - count;
                } else {
                    index = 0;
                }
                // This check cannot fire here, because size >= n makes the index non-negative.
                if (index < 0) {
                    throw new IndexOutOfBoundsException(Strings.concat("Sequence doesn't contain element at index ", index, '.'));
                }
                ArrayList sorted = new ArrayList();
                for (Iterator it = keys.iterator(); it.hasNext();) {
                    Object key = it.next();
                    sorted.add(key);
                }
                // Kind 0 sorts in natural ascending order, and compareValues places any null key
                // first.
                CollectionsKt.sortWith(sorted, comparator);
                for (Object key : sorted) {
                    int next = i + 1;
                    // The loop stops at the computed index; if count is zero or negative, the
                    // index reaches or passes the list size, nothing matches, and the throw below
                    // runs.
                    if (index == i) {
                        comparable = (Comparable) key;
                        break found;
                    }
                    i = next;
                }
                throw new IndexOutOfBoundsException(Strings.concat("Sequence doesn't contain element at index ", index, '.'));
            }
            comparable = null;
        }
        // The new cutoff only moves upward; for example, an old limit of 10 and a computed key of
        // 7 keep 10, and a computed null keeps the old limit.
        Comparable comparable3 = this.limit;
        if (comparable == null) {
            comparable = comparable3;
        } else if (comparable3 != null) {
            comparable = ComparisonsKt.maxOf(comparable, comparable3);
        }
        // count is preserved, and the group is pruned against the combined cutoff, which may be
        // null.
        return new CountLimit(count, comparable, TreeMerge.trimGroup(comparable, group));
    }
}
