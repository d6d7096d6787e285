/*
 * Result for a process that was frozen: the observed sleep time is kept next to the expected one.
 * Both fields decide equality, and the string form lists them in that order.
 */
package net.sydalor.android.anr;

import net.sydalor.android.lambdas2.ToStringHelper;

public final class FrozenProcess implements BlockResult {
    public final long actualSleepMs;
    public final long expectedSleepMs;

    public FrozenProcess(final long actualSleepMs, final long expectedSleepMs) {
        this.actualSleepMs = actualSleepMs;
        this.expectedSleepMs = expectedSleepMs;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof FrozenProcess) {
                final FrozenProcess frozenProcess = (FrozenProcess)o;
                if (this.actualSleepMs != frozenProcess.actualSleepMs) {
                    return false;
                }
                if (this.expectedSleepMs != frozenProcess.expectedSleepMs) {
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
        // The field order matters. For actual 10 and expected 3 the hash is 3 + 10 * 31 = 313,
        // while the swapped pair gives 10 + 3 * 31 = 103.
        return Long.hashCode(this.expectedSleepMs) + Long.hashCode(this.actualSleepMs) * 31;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("FrozenProcess(actualSleepMs=");
        sb.append(this.actualSleepMs);
        sb.append(", expectedSleepMs=");
        return ToStringHelper.appendLongAndClose(sb, this.expectedSleepMs, ')');
    }
}
