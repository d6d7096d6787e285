package net.sydalor.android.crashretention;

import java.util.Comparator;

import net.sydalor.android.ye.s;

/**
 * Primary eviction order, best first: entries whose timestamp lies within
 * {@link CrashRetentionPolicy#maxReadAgeMillis} of now, then entries without a timestamp, then
 * entries that are too old, then entries too far in the future.
 */
public final class EntryPriorityComparator implements Comparator {
    public final long nowMs;
    public final CrashRetentionPolicy policy;

    public EntryPriorityComparator(long nowMs, CrashRetentionPolicy policy) {
        this.nowMs = nowMs;
        this.policy = policy;
    }

    @Override
    public int compare(Object leftObj, Object rightObj) {
        // One window on both sides of now: with maxReadAgeMillis 1000 and now 10000, 11500 ranks
        // 0, 8500 ranks 1, 9500 ranks 3.
        long maxAgeMs = policy.maxReadAgeMillis;
        Long rightTs = CrashStorage.resolveTimestamp((CrashDirEntry) rightObj, policy);
        int rightRank;
        // The future test comes first; ranks are 0 future, 1 too old, 2 none, 3 in range.
        if (rightTs != null && rightTs - nowMs > maxAgeMs) {
            rightRank = 0;
        } else if (rightTs != null && nowMs - rightTs > maxAgeMs) {
            rightRank = 1;
        } else if (rightTs == null) {
            rightRank = 2;
        } else {
            rightRank = 3;
        }
        Long leftTs = CrashStorage.resolveTimestamp((CrashDirEntry) leftObj, policy);
        int leftRank;
        if (leftTs != null && leftTs - nowMs > maxAgeMs) {
            leftRank = 0;
        } else if (leftTs != null && nowMs - leftTs > maxAgeMs) {
            leftRank = 1;
        } else if (leftTs == null) {
            leftRank = 2;
        } else {
            leftRank = 3;
        }
        return s.m(rightRank, leftRank);
    }
}
