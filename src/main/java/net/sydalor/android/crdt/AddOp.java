/*
 * Immutable add operation that pairs a count with an optional numeric bound, and compares, hashes
 * and prints by both fields.
 */
package net.sydalor.android.crdt;

import kotlin.jvm.internal.Intrinsics;

public final class AddOp implements BoundedOp {
    public final NumericValue bound;
    public final int count;

    @Override
    public final Operation offsetBy(int i) {
        // Replaces the count with i rather than adding to it; the bound is carried over unchanged.
        return new AddOp(i, this.bound);
    }

    public AddOp(int i, NumericValue numericValue) {
        this.count = i;
        this.bound = numericValue;
    }

    // Bit 0 of the mask defaults the count to 1, bit 1 defaults the bound to null.
    public AddOp(int i, NumericValue numericValue, int defaultsMask) {
        // For example, (5, b, 1) builds AddOp(1, b), and (5, b, 3) builds AddOp(1, null).
        this((defaultsMask & 1) != 0 ? 1 : i, (defaultsMask & 2) != 0 ? null : numericValue);
    }

    @Override
    public NumericValue getBound() {
        return this.bound;
    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddOp)) {
            return false;
        }
        AddOp addOp = (AddOp) obj;
        if (this.count != addOp.count) {
            return false;
        }
        // Intrinsics.areEqual is null-safe, so two operations with null bounds and equal counts
        // are equal.
        return Intrinsics.areEqual(this.bound, addOp.bound);
    }

    @Override
    public int hashCode() {
        int hashCode = Integer.hashCode(this.count) * 31;
        NumericValue numericValue = this.bound;
        // A null bound adds 0, which keeps the hash consistent with the null-safe equals above.
        return hashCode + (numericValue == null ? 0 : numericValue.hashCode());
    }

    @Override
    public String toString() {
        return "Add(n=" + this.count + ", bound=" + this.bound + ')';
    }
}
