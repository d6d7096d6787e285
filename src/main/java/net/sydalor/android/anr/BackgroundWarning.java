/*
 * Result value carrying how many milliseconds a block lasted, as one of the BlockResult variants.
 * Equality, hashing and the string form all depend only on durationMs, so two warnings with the
 * same duration are interchangeable.
 */
package net.sydalor.android.anr;

import net.sydalor.android.lambdas2.ToStringHelper;

public final class BackgroundWarning implements BlockResult {
    public final long durationMs;

    public BackgroundWarning(final long durationMs) {
        this.durationMs = durationMs;
    }

    @Override
    public final boolean equals(final Object o) {
        // The same reference is equal at once. A null or a value of another type fails the
        // instanceof test and is unequal.
        if (this != o) {
            if (o instanceof BackgroundWarning) {
                final BackgroundWarning backgroundWarning = (BackgroundWarning)o;
                if (this.durationMs != backgroundWarning.durationMs) {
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
        return ToStringHelper.appendLongAndClose(new StringBuilder("BackgroundWarning(durationMs="), this.durationMs, ')');
    }
}
