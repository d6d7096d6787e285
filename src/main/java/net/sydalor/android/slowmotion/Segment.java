/*
 * Immutable time range in milliseconds with a speed divisor, rejecting empty or reversed ranges at
 * construction and comparing by all three fields.
 */
package net.sydalor.android.slowmotion;

import com.google.common.base.Preconditions;

import java.util.Locale;
import java.util.Objects;

import net.sydalor.android.text.StringBuilders;
import net.sydalor.android.player4.LocaleHolder;

public final class Segment {
    public final long startTimeMs;
    public final long endTimeMs;
    /**
     * Taken as given; no range check is applied to it.
     */
    public final int speedDivisor;

    /**
     * The divisor comes first in the argument list, before start and end.
     */
    public Segment(int speedDivisor, long startTimeMs, long endTimeMs) {
        // Start must be strictly below end, so (2, 1000, 1000) throws IllegalArgumentException
        // while (2, 1000, 1001) is accepted.
        Preconditions.checkArgument(startTimeMs < endTimeMs);
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.speedDivisor = speedDivisor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // An exact class match is required, so a subclass instance never compares equal.
        if (other != null && Segment.class == other.getClass()) {
            Segment segment = (Segment) other;
            return this.startTimeMs == segment.startTimeMs && this.endTimeMs == segment.endTimeMs && this.speedDivisor == segment.speedDivisor;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields that equals compares, keeping equal segments in the same
        // bucket.
        return Objects.hash(Long.valueOf(this.startTimeMs), Long.valueOf(this.endTimeMs), Integer.valueOf(this.speedDivisor));
    }

    @Override
    public final String toString() {
        String value = LocaleHolder.value;
        Locale locale = Locale.US;
        // The builder is started from the start time and two label strings, then end time and
        // divisor are appended in that order.
        return StringBuilders.of(this.startTimeMs, "Segment: startTimeMs=", ", endTimeMs=").append(this.endTimeMs).append(", speedDivisor=").append(this.speedDivisor).toString();
    }
}
