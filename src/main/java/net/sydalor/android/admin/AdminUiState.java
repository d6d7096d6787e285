/*
 * Holds three nullable identifier strings and compares, hashes and prints them by value. The
 * constructor does not check for null, so equals, hashCode and toString each handle null fields.
 */
package net.sydalor.android.admin;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.tagged.StringUtils;

public final class AdminUiState {
    public final String zephrTrackingId;
    public final String oneSignalId;
    public final String elriFenId;

    public AdminUiState(String zephrTrackingId, String oneSignalId, String elriFenId) {
        this.zephrTrackingId = zephrTrackingId;
        this.oneSignalId = oneSignalId;
        this.elriFenId = elriFenId;
    }

    /**
     * Two states are equal only when all three fields match pairwise. Intrinsics.areEqual treats
     * two nulls as equal, so null fields never throw here.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AdminUiState)) {
            return false;
        }
        AdminUiState other = (AdminUiState) o;
        if (!Intrinsics.areEqual(zephrTrackingId, other.zephrTrackingId)) {
            return false;
        }
        if (!Intrinsics.areEqual(oneSignalId, other.oneSignalId)) {
            return false;
        }
        if (!Intrinsics.areEqual(elriFenId, other.elriFenId)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the three hashes in field order with multiplier 31, using 0 for a null field, so equal
     * states hash alike; for example, all fields null gives (0*31+0)*31+0 = 0.
     */
    @Override
    public final int hashCode() {
        String zephrTrackingId = this.zephrTrackingId;
        int i = (zephrTrackingId == null ? 0 : zephrTrackingId.hashCode()) * 31;
        String oneSignalId = this.oneSignalId;
        int hash = (i + (oneSignalId == null ? 0 : oneSignalId.hashCode())) * 31;
        String elriFenId = this.elriFenId;
        return hash + (elriFenId != null ? elriFenId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The closing parenthesis is appended after the last value, giving
        // "AdminUiState(zephrTrackingId=a, oneSignalId=b, elriFenId=c)".
        return StringUtils.finishWith(new StringBuilder("AdminUiState(zephrTrackingId=").append(zephrTrackingId)
                .append(", oneSignalId=").append(oneSignalId).append(", elriFenId="), elriFenId, ')');
    }
}
