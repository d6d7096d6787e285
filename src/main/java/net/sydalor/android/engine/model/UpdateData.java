/*
 * Immutable update of a user's id, third-party map, lookalike data and segments, all refused if
 * null at construction. equals, hashCode and toString walk the fields in that order, comparing the
 * map and set by content.
 */
package net.sydalor.android.engine.model;

import com.welredor.android.engine.model.LookalikeData;

import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.tagged.StringUtils;

public final class UpdateData {

    public final String userId;

    public final Map thirdParty;

    public final LookalikeData lookalike;

    public final Set segments;

    public UpdateData(String userId, Map thirdParty, LookalikeData lookalike, Set segments) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(thirdParty, "thirdParty");
        Intrinsics.checkNotNullParameter(lookalike, "lookalike");
        Intrinsics.checkNotNullParameter(segments, "segments");
        this.userId = userId;
        this.thirdParty = thirdParty;
        this.lookalike = lookalike;
        this.segments = segments;
    }

    /**
     * Stops at the first unequal field, so later fields are compared only when earlier ones match.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateData)) {
            return false;
        }

        UpdateData updateData = (UpdateData) obj;
        if (!Intrinsics.areEqual(userId, updateData.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(thirdParty, updateData.thirdParty)) {
            return false;
        }
        if (!Intrinsics.areEqual(lookalike, updateData.lookalike)) {
            return false;
        }
        return Intrinsics.areEqual(segments, updateData.segments);
    }

    /**
     * Starts from userId's hash times 31 and folds in thirdParty, then lookalike's field a alone,
     * through helper calls; segments' hash is added last with no further multiply.
     */
    @Override
    public final int hashCode() {
        int hash = StringUtils.hashString(StringUtils.hashString(userId.hashCode() * 31, 31, thirdParty), 31, lookalike.a);
        return segments.hashCode() + hash;
    }

    /**
     * Prints the fields in constructor order.
     */
    @Override
    public final String toString() {
        return "UpdateData(userId=" + userId + ", thirdParty=" + thirdParty + ", lookalike=" + lookalike + ", segments=" + segments + ")";
    }
}
