/*
 * Groups four non-null sets, for segment entry and exit and for cohort entry and exit, into one
 * value that is compared, hashed and printed by content.
 */
package net.sydalor.android.tracking;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class EntryExitAggregations {
    public final Set segmentEntry;
    public final Set segmentExit;
    public final Set cohortEntry;
    public final Set cohortExit;

    /**
     * Each set is checked for null here, which lets hashCode call the sets' hashCode without
     * guards.
     */
    public EntryExitAggregations(Set segmentEntry, Set segmentExit, Set cohortEntry, Set cohortExit) {
        Intrinsics.checkNotNullParameter(segmentEntry, "segmentEntry");
        Intrinsics.checkNotNullParameter(segmentExit, "segmentExit");
        Intrinsics.checkNotNullParameter(cohortEntry, "cohortEntry");
        Intrinsics.checkNotNullParameter(cohortExit, "cohortExit");
        this.segmentEntry = segmentEntry;
        this.segmentExit = segmentExit;
        this.cohortEntry = cohortEntry;
        this.cohortExit = cohortExit;
    }

    /**
     * Equal only when all four sets are equal in the Set sense, meaning the same elements
     * regardless of order or Set class.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EntryExitAggregations)) {
            return false;
        }
        EntryExitAggregations other = (EntryExitAggregations) o;
        if (!Intrinsics.areEqual(segmentEntry, other.segmentEntry)) {
            return false;
        }
        if (!Intrinsics.areEqual(segmentExit, other.segmentExit)) {
            return false;
        }
        if (!Intrinsics.areEqual(cohortEntry, other.cohortEntry)) {
            return false;
        }
        if (!Intrinsics.areEqual(cohortExit, other.cohortExit)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the four set hashes in field order with multiplier 31. A set's hash is the sum of
     * its element hashes, so equal sets of different classes still hash alike.
     */
    @Override
    public final int hashCode() {
        int i = segmentEntry.hashCode() * 31;
        int i1 = (segmentExit.hashCode() + i) * 31;
        int i2 = (cohortEntry.hashCode() + i1) * 31;
        return cohortExit.hashCode() + i2;
    }

    /**
     * Prints each set with its own toString; for example, with HashSets this gives
     * EntryExitAggregations(segmentEntry=[a], segmentExit=[], cohortEntry=[], cohortExit=[b]).
     */
    @Override
    public final String toString() {
        return "EntryExitAggregations(segmentEntry=" + segmentEntry + ", segmentExit=" + segmentExit
                + ", cohortEntry=" + cohortEntry + ", cohortExit=" + cohortExit + ")";
    }
}
