/*
 * Limit that holds a fixed cutoff key and a group keyed by Comparable values. trim prunes the
 * group against that key, and the key itself never changes.
 */
package net.sydalor.android.crdt;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.tagged.StringUtils;

public final class WindowedLimit implements Limit {
    /**
     * Cutoff for the group; when null, trimming does nothing.
     */
    public final Comparable key;
    public final Map group;

    public WindowedLimit(Comparable comparable, Map map) {
        this.key = comparable;
        this.group = map;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WindowedLimit)) {
            return false;
        }
        WindowedLimit windowedLimit = (WindowedLimit) obj;
        if (!Intrinsics.areEqual(this.key, windowedLimit.key)) {
            return false;
        }
        return Intrinsics.areEqual(this.group, windowedLimit.group);
    }

    @Override
    public int hashCode() {
        Comparable comparable = this.key;
        // Hashes the nullable key and the group with the usual 31 multiplier.
        return ((comparable == null ? 0 : comparable.hashCode()) * 31) + this.group.hashCode();
    }

    @Override
    public String toString() {
        return StringUtils.appendAndClose(new StringBuilder("Windowed(key=").append(this.key).append(", group="), this.group, ')');
    }

    @Override // net.sydalor.android.crdt.Limit
    public Limit normalize() {
        // Returns itself, because this limit has nothing to normalize.
        return this;
    }

    @Override // net.sydalor.android.crdt.Limit
    public boolean isEmpty() {
        // A non-null key alone is enough to make the limit non-empty.
        if (this.key != null || !this.group.isEmpty()) {
            return false;
        }
        return true;
    }

    @Override // net.sydalor.android.crdt.Limit
    public Limit trim() {
        Comparable comparable = this.key;
        if (comparable == null) {
            // Without a key there is nothing to cut against, so the same instance is returned.
            return this;
        }
        // The key is kept and only the group is pruned, so calling trim again with the same key
        // gives the same cutoff.
        return new WindowedLimit(comparable, TreeMerge.trimGroup(comparable, this.group));
    }
}
