/*
 * Result for a block classed as an ANR in the foreground, keyed only by durationMs. Two results
 * with equal durations are equal and share the same hash and string form.
 */
package net.sydalor.android.anr;

import net.sydalor.android.lambdas2.ToStringHelper;

public final class ForegroundAnr implements BlockResult {
    public final long durationMs;

    public ForegroundAnr(final long durationMs) {
        this.durationMs = durationMs;
    }

    @Override
    public final boolean equals(final Object o) {
        // The same reference is equal at once. A null or another type is unequal.
        if (this != o) {
            if (o instanceof ForegroundAnr) {
                final ForegroundAnr foregroundAnr = (ForegroundAnr)o;
                if (this.durationMs != foregroundAnr.durationMs) {
                    return false;
                }
            }
            else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.durationMs);
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendLongAndClose(new StringBuilder("ForegroundAnr(durationMs="), this.durationMs, ')');
    }
}
