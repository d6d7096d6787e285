/*
 * Immutable record of a user id, session id, third-party map, segment set, lookalike data and an
 * external state string, with field-by-field equals, hashCode and toString. The constructor
 * refuses null for every field, so the other methods read fields without null guards. The map and
 * set are kept as passed in, so later changes to them change equality and the hash.
 */
package net.sydalor.android.engine.model;

import com.welredor.android.engine.model.LookalikeData;

import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.lambdas2.DataClassHelpers;
import net.sydalor.android.ha.t;
import net.sydalor.android.tagged.StringUtils;

public final class EngineData {

    public final String userId;

    public final String sessionId;

    public final Map thirdParty;

    public final Set segments;

    public final LookalikeData lookalike;

    public final String externalStateMap;

    /**
     * Each check throws, naming the parameter, when its argument is null, and all of them run
     * before any field is assigned.
     */
    public EngineData(String userId, String sessionId, Map thirdParty, Set segments, LookalikeData lookalike, String externalStateMap) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(thirdParty, "thirdParty");
        Intrinsics.checkNotNullParameter(segments, "segments");
        Intrinsics.checkNotNullParameter(lookalike, "lookalike");
        Intrinsics.checkNotNullParameter(externalStateMap, "externalStateMap");
        this.userId = userId;
        this.sessionId = sessionId;
        this.thirdParty = thirdParty;
        this.segments = segments;
        this.lookalike = lookalike;
        this.externalStateMap = externalStateMap;
    }

    /**
     * Returns false at the first differing field, in declaration order; Intrinsics.areEqual is a
     * null-safe equals, so the map and set compare by content.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof EngineData)) {
            return false;
        }

        EngineData engineData = (EngineData) obj;

        if (!Intrinsics.areEqual(userId, engineData.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(sessionId, engineData.sessionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(thirdParty, engineData.thirdParty)) {
            return false;
        }
        if (!Intrinsics.areEqual(segments, engineData.segments)) {
            return false;
        }
        if (!Intrinsics.areEqual(lookalike, engineData.lookalike)) {
            return false;
        }
        return Intrinsics.areEqual(externalStateMap, engineData.externalStateMap);
    }

    /**
     * Folds fields in the same order equals checks them, starting from userId's hash times 31;
     * only lookalike's field a goes in, so parts of lookalike outside a do not move the hash.
     */
    @Override
    public final int hashCode() {
        int hash = StringUtils.hashString(DataClassHelpers.combineHash(userId.hashCode() * 31, 31, sessionId), 31, thirdParty);
        int hash2 = StringUtils.hashString((segments.hashCode() + hash) * 31, 31, lookalike.a);
        return externalStateMap.hashCode() + hash2;
    }

    /**
     * Lists every field in declaration order; the map, set and lookalike print through their own
     * toString.
     */
    @Override
    public final String toString() {
        return t.o("EngineData(userId=", userId, ", sessionId=", sessionId, ", thirdParty=")
                .append(thirdParty)
                .append(", segments=")
                .append(segments)
                .append(", lookalike=")
                .append(lookalike)
                .append(", externalStateMap=")
                .append(externalStateMap)
                .append(")")
                .toString();
    }
}
