/*
 * Immutable multiply operation that pairs a count with a numeric bound that may be null. It
 * compares, hashes and prints by both fields in the same way as the add operation.
 */
package net.sydalor.android.crdt;

import kotlin.jvm.internal.Intrinsics;

public final class MulOp implements BoundedOp {
    public final NumericValue bound;
    public final int count;

    @Override
    public final Operation offsetBy(int i) {
        // Replaces the count with i rather than combining it with the current count; the bound is
        // kept.
        return new MulOp(i, this.bound);
    }

    public MulOp(int i, NumericValue numericValue) {
        this.count = i;
        this.bound = numericValue;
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
        if (!(obj instanceof MulOp)) {
            return false;
        }
        MulOp mulOp = (MulOp) obj;
        if (this.count != mulOp.count) {
            return false;
        }
        // A null-safe comparison, so two null bounds count as equal.
        return Intrinsics.areEqual(this.bound, mulOp.bound);
    }

    @Override
    public int hashCode() {
        int hashCode = Integer.hashCode(this.count) * 31;
        NumericValue numericValue = this.bound;
        // A null bound contributes 0 to the hash.
        return hashCode + (numericValue == null ? 0 : numericValue.hashCode());
    }

    @Override
    public String toString() {
        // Prints as, for example, Mul(n=2, bound=null) when no bound is set.
        return "Mul(n=" + this.count + ", bound=" + this.bound + ')';
    }
}
