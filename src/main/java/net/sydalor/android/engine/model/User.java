/*
 * Immutable user record of ids, third-party map, segments and lookalike data, all required
 * non-null. Its hash and toString both include a fixed empty "{}" external query state that is not
 * a field, while equals compares only the five stored fields, which keeps equal objects hashing
 * alike.
 */
package net.sydalor.android.engine.model;

import com.welredor.android.engine.model.LookalikeData;

import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.ha.t;
import net.sydalor.android.tagged.StringUtils;

public final class User {

    public final String userId;

    public final String sessionId;

    public final Map thirdParty;

    public final Set segments;

    public final LookalikeData lookalike;

    public User(String userId, String sessionId, Map thirdParty, Set segments, LookalikeData lookalike) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(thirdParty, "thirdParty");
        Intrinsics.checkNotNullParameter(segments, "segments");
        Intrinsics.checkNotNullParameter(lookalike, "lookalike");
        this.userId = userId;
        this.sessionId = sessionId;
        this.thirdParty = thirdParty;
        this.segments = segments;
        this.lookalike = lookalike;
    }

    /**
     * One chained condition; && stops at the first unequal field, in declaration order.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof User) {
                User user = (User) obj;
                if (Intrinsics.areEqual(userId, user.userId) && Intrinsics.areEqual(sessionId, user.sessionId) && Intrinsics.areEqual(thirdParty, user.thirdParty) && Intrinsics.areEqual(segments, user.segments) && Intrinsics.areEqual(lookalike, user.lookalike)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Builds the hash as running value times 31 plus the next part: userId, sessionId, the
     * constant 3938, then thirdParty through a helper, segments, and finally the hash of
     * lookalike's field a with no multiply after it.
     */
    @Override
    public final int hashCode() {
        int hash = userId.hashCode() * 31;
        // 3938 is the hash code of the constant "{}" external query state
        int hash2 = StringUtils.hashString(((sessionId.hashCode() + hash) * 31 + 3938) * 31, 31, thirdParty);
        int hash3 = (segments.hashCode() + hash2) * 31;
        return lookalike.a.hashCode() + hash3;
    }

    /**
     * The externalQueryState={} text is fixed in the string, not read from a field.
     */
    @Override
    public final String toString() {
        return t.o("User(userId=", userId, ", sessionId=", sessionId, ", externalQueryState={}, thirdParty=")
                .append(thirdParty)
                .append(", segments=")
                .append(segments)
                .append(", lookalike=")
                .append(lookalike)
                .append(")")
                .toString();
    }
}
