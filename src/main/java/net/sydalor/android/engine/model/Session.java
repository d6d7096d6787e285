/*
 * Immutable pair of user id and session id, both required non-null, with value equality, hashing
 * and toString.
 */
package net.sydalor.android.engine.model;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.tagged.StringUtils;

public final class Session {

    public final String userId;

    public final String sessionId;

    public Session(String userId, String sessionId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        this.userId = userId;
        this.sessionId = sessionId;
    }

    /**
     * True only when both ids are equal, checking userId first.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Session)) {
            return false;
        }

        Session session = (Session) obj;
        if (!Intrinsics.areEqual(userId, session.userId)) {
            return false;
        }
        return Intrinsics.areEqual(sessionId, session.sessionId);
    }

    /**
     * userId's hash times 31 plus sessionId's; e.g. "a" (97) and "b" (98) give 97*31+98 = 3105,
     * while the swapped pair gives 98*31+97 = 3135.
     */
    @Override
    public final int hashCode() {
        return sessionId.hashCode() + userId.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return StringUtils.concat("Session(userId=", userId, ", sessionId=", sessionId, ")");
    }
}
