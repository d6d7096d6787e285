/*
 * ValueGroup payload wrapping a Limit. Equality, hashing and emptiness defer to the Limit, and
 * simplify returns a new StringGroup around the normalized Limit. CRDTState builds one from a map
 * via UnboundedLimit, and MergeFunction merges two StringGroups' Limits through TreeMerge and then
 * applies MIN_TRIM.
 */
package net.sydalor.android.crdt;

import kotlin.jvm.internal.Intrinsics;

public final class StringGroup implements ValueGroup {

    public final Limit value;

    public StringGroup(Limit value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StringGroup)) {
            return false;
        }
        return Intrinsics.areEqual(getValue(), ((StringGroup) obj).getValue());
    }

    @Override
    public Limit getValue() {
        return this.value;
    }

    @Override
    public int hashCode() {
        return getValue().hashCode();
    }

    @Override
    public boolean isEmpty() {
        return getValue().isEmpty();
    }

    @Override
    public Payload simplify() {
        return new StringGroup(getValue().normalize());
    }

    @Override
    public String toString() {
        return "StringGroup(value=" + getValue() + ")";
    }
}
