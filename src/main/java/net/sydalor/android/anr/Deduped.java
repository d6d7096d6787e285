/*
 * Result for a block that was not reported on its own because another report came shortly before
 * it. It keeps the block duration, the time since that last report, and whether the app was in the
 * foreground, and all three take part in equality, hashing and the string form.
 */
package net.sydalor.android.anr;

import net.sydalor.android.lambdas2.ToStringHelper;

public final class Deduped implements BlockResult {
    public final long durationMs;
    public final long sinceLastReportMs;
    public final boolean inForeground;

    public Deduped(final long durationMs, final long sinceLastReportMs, final boolean inForeground) {
        this.durationMs = durationMs;
        this.sinceLastReportMs = sinceLastReportMs;
        this.inForeground = inForeground;
    }

    @Override
    public final boolean equals(final Object o) {
        // The same reference is equal. A null or another type is unequal. Otherwise all three
        // fields must match, and the first difference returns false.
        if (this != o) {
            if (o instanceof Deduped) {
                final Deduped deduped = (Deduped)o;
                if (this.durationMs != deduped.durationMs) {
                    return false;
                }
                if (this.sinceLastReportMs != deduped.sinceLastReportMs) {
                    return false;
                }
                if (this.inForeground != deduped.inForeground) {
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
        // Folds the durationMs hash times 31 together with sinceLastReportMs through the helper,
        // then adds the inForeground hash, so changing any field usually changes the result.
        return Boolean.hashCode(this.inForeground) + com.lansano.otpublishers.headless.Internal.Helper.a.b(Long.hashCode(this.durationMs) * 31, 31, this.sinceLastReportMs);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("Deduped(durationMs=");
        sb.append(this.durationMs);
        sb.append(", sinceLastReportMs=");
        sb.append(this.sinceLastReportMs);
        sb.append(", inForeground=");
        return ToStringHelper.appendBooleanAndClose(sb, this.inForeground, ')');
    }
}
