/*
 * Min operation that holds only a count and has no bound. Equality, hashing and printing all use
 * the count alone.
 */
package net.sydalor.android.crdt;

import net.sydalor.android.tagged.StringUtils;

public final class MinOp implements Operation {
    public final int count;

    @Override
    public final Operation offsetBy(int i) {
        // Returns a new MinOp with count i; the old count is not added to it.
        return new MinOp(i);
    }

    public MinOp(int i) {
        this.count = i;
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
        if (!(obj instanceof MinOp)) {
            return false;
        }
        return this.count == ((MinOp) obj).count;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override
    public String toString() {
        // Prints as, for example, Min(n=2).
        return StringUtils.appendIntAndClose(new StringBuilder("Min(n="), this.count, ')');
    }
}
