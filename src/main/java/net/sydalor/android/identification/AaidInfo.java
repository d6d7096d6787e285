/*
 * Immutable value pairing an advertising ID with its limit-ad-tracking flag, with equality,
 * hashing and text all based on both fields.
 */
package net.sydalor.android.identification;

import kotlin.jvm.internal.Intrinsics;

public final class AaidInfo {
    public final String advertisingId;
    public final boolean limitAdTrackingEnabled;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AaidInfo)) {
            return false;
        }
        AaidInfo aaidInfo = (AaidInfo) other;
        // Intrinsics.areEqual handles null, so two instances that both have a null ID and the same
        // flag compare equal.
        if (!Intrinsics.areEqual(this.advertisingId, aaidInfo.advertisingId)) {
            return false;
        }
        return this.limitAdTrackingEnabled == aaidInfo.limitAdTrackingEnabled;
    }

    @Override
    public final int hashCode() {
        String str = this.advertisingId;
        // A null ID hashes as 0, and the result is 31 times the ID hash plus the flag hash. For
        // example, a null ID with the flag false gives Boolean.hashCode(false), which stays
        // consistent with equals.
        return ((str == null ? 0 : str.hashCode()) * 31) + Boolean.hashCode(this.limitAdTrackingEnabled);
    }

    @Override
    public final String toString() {
        return "AaidInfo(id=" + this.advertisingId + ", isLimitAdTrackingEnabled=" + this.limitAdTrackingEnabled + ')';
    }

    public AaidInfo(String advertisingId, boolean limitAdTrackingEnabled) {
        this.advertisingId = advertisingId;
        this.limitAdTrackingEnabled = limitAdTrackingEnabled;
    }
}
