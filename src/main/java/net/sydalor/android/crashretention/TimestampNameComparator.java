package net.sydalor.android.crashretention;

import java.util.Comparator;

import net.sydalor.android.ye.s;

/**
 * Tie-breaker after {@code delegate}: newer timestamp parsed from the name first, with timestamps
 * after {@code nowMs} clamped to it and names without a timestamp last.
 */
public final class TimestampNameComparator implements Comparator {
    public final Comparator delegate;
    public final CrashRetentionPolicy policy;
    public final long nowMs;

    public TimestampNameComparator(Comparator delegate, CrashRetentionPolicy policy, long nowMs) {
        this.delegate = delegate;
        this.policy = policy;
        this.nowMs = nowMs;
    }

    @Override
    public int compare(Object leftObj, Object rightObj) {
        int primary = delegate.compare(leftObj, rightObj);
        if (primary != 0) {
            return primary;
        }
        // This uses only the name, ignoring mtime, so entries with equal resolved times still
        // separate by their name timestamps.
        String str2 = ((CrashDirEntry) rightObj).name;
        Long rightTs = CrashStorage.parseTimestamp(str2, policy);
        Long rightBounded = rightTs != null ? Math.min(rightTs, nowMs) : Long.MIN_VALUE;
        Long leftTs = CrashStorage.parseTimestamp(((CrashDirEntry) leftObj).name, policy);
        Long leftBounded = leftTs != null ? Math.min(leftTs, nowMs) : Long.MIN_VALUE;
        return s.m(rightBounded, leftBounded);
    }
}
