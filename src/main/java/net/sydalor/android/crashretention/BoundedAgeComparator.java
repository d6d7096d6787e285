/*
 * Second stage of the eviction sort built in CrashStorage.selectForEviction. It wraps
 * EntryPriorityComparator and is itself wrapped by TimestampNameComparator, so it only decides
 * between entries that the priority ranking leaves tied. Both arguments must be CrashDirEntry
 * values, or the casts fail.
 */
package net.sydalor.android.crashretention;

import java.util.Comparator;

import net.sydalor.android.ye.s;

/**
 * Tie-breaker after {@code delegate}: newer resolved timestamp first, with timestamps after
 * {@code nowMs} clamped to it and entries without a timestamp last.
 */
public final class BoundedAgeComparator implements Comparator {
    public final Comparator delegate;
    public final CrashRetentionPolicy policy;
    public final long nowMs;

    public BoundedAgeComparator(Comparator delegate, CrashRetentionPolicy policy, long nowMs) {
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
        Long rightTs = CrashStorage.resolveTimestamp((CrashDirEntry) rightObj, policy);
        // With nowMs 1000, a timestamp of 5000 counts as 1000 and so ties with an entry at exactly
        // 1000. Long.MIN_VALUE lies below every resolved value.
        Long rightBounded = rightTs != null ? Math.min(rightTs, nowMs) : Long.MIN_VALUE;
        Long leftTs = CrashStorage.resolveTimestamp((CrashDirEntry) leftObj, policy);
        Long leftBounded = leftTs != null ? Math.min(leftTs, nowMs) : Long.MIN_VALUE;
        return s.m(rightBounded, leftBounded);
    }
}
