/*
 * Pairs a non-null user id with a non-null session id as one value that is compared, hashed and
 * printed by both strings.
 */
package net.sydalor.android.tracking;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.tagged.StringUtils;

public final class UserIdAndSessionId {
    public final String userId;
    public final String sessionId;

    public UserIdAndSessionId(String userId, String sessionId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        this.userId = userId;
        this.sessionId = sessionId;
    }

    /**
     * Equal only when both ids match in their own fields, so an instance with the two ids swapped
     * is not equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UserIdAndSessionId)) {
            return false;
        }
        UserIdAndSessionId other = (UserIdAndSessionId) o;
        if (!Intrinsics.areEqual(userId, other.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(sessionId, other.sessionId)) {
            return false;
        }
        return true;
    }

    /**
     * The constructor already rejects null, so no guard is needed; the result is the userId hash
     * times 31 plus the sessionId hash.
     */
    @Override
    public final int hashCode() {
        int i = userId.hashCode() * 31;
        return sessionId.hashCode() + i;
    }

    /**
     * For example, ids u and s print as UserIdAndSessionId(userId=u, sessionId=s).
     */
    @Override
    public final String toString() {
        return StringUtils.concat("UserIdAndSessionId(userId=", userId, ", sessionId=", sessionId, ")");
    }
}
