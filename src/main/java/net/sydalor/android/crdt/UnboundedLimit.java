/*
 * Limit with no cutoff that wraps a map of keys to CRDT states. Normalizing rebuilds the map, and
 * trimming leaves it unchanged.
 */
package net.sydalor.android.crdt;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.tagged.StringUtils;

public final class UnboundedLimit implements Limit {
    public final Map value;

    public UnboundedLimit(Map map) {
        this.value = map;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnboundedLimit)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((UnboundedLimit) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return StringUtils.appendAndClose(new StringBuilder("Unbounded(value="), this.value, ')');
    }

    @Override // net.sydalor.android.crdt.Limit
    public Limit normalize() {
        // A load factor of 1.0 with the current size as capacity avoids rehashing while the copy
        // is filled, since the copy holds at most that many entries.
        HashMap hashMap = new HashMap(this.value.size(), 1.0f);
        // Each entry goes through MapInserter kind 0, which drops states that are EmptyResult and
        // normalizes the others, so the result can be smaller than the original.
        this.value.forEach(new ConsumerAdapter(new MapInserter(hashMap, 0), 0));
        return new UnboundedLimit(hashMap);
    }

    @Override // net.sydalor.android.crdt.Limit
    public boolean isEmpty() {
        // Emptiness depends only on the map, because there is no cutoff to consider.
        return this.value.isEmpty();
    }

    @Override // net.sydalor.android.crdt.Limit
    public Limit trim() {
        // Returns itself, because there is no cutoff to trim against.
        return this;
    }
}
