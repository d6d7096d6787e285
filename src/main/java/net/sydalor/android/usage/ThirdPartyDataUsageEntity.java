/*
 * Record of one third-party data usage event: a numeric id, the time it happened, the user, and a
 * map of segments. equals, hashCode and toString all use these four fields.
 */
package net.sydalor.android.usage;

import java.util.Date;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.lambdas2.ToStringHelper;

public final class ThirdPartyDataUsageEntity {

    public final long id;

    public final Date time;

    public final String userId;

    /**
     * May be null, since the constructor does not check it; equals, hashCode and toString all
     * handle that case.
     */
    public final Map tpdSegments;

    public ThirdPartyDataUsageEntity(
            long id,
            Date time,
            String userId,
            Map tpdSegments
    ) {
        // time and userId must be non-null; a null in either throws during construction.
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.id = id;
        this.time = time;
        this.userId = userId;
        this.tpdSegments = tpdSegments;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ThirdPartyDataUsageEntity)) return false;
        ThirdPartyDataUsageEntity that = (ThirdPartyDataUsageEntity) other;
        // Compares fields in declaration order and returns false at the first mismatch;
        // Intrinsics.areEqual treats two nulls as equal.
        if (id != that.id) return false;
        if (!Intrinsics.areEqual(time, that.time)) return false;
        if (!Intrinsics.areEqual(userId, that.userId)) return false;
        if (!Intrinsics.areEqual(tpdSegments, that.tpdSegments)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes id, then time, then userId, then tpdSegments with factor 31, so any two entities
        // equal under equals share a hash. A null tpdSegments contributes zero, since the
        // constructor accepts it.
        return (tpdSegments == null ? 0 : tpdSegments.hashCode()) + ToStringHelper.combineHash((time.hashCode() + (Long.hashCode(id) * 31)) * 31, 31, userId);
    }

    @Override
    public final String toString() {
        // The Date and the Map print through their own toString, so the output follows their
        // formats.
        return "ThirdPartyDataUsageEntity(id=" + id + ", time=" + time + ", userId=" + userId + ", tpdSegments=" + tpdSegments + ")";
    }
}
