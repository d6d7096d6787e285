/*
 * Groups a user's internal query states, external state map, effects context and activation map
 * into one value with final fields. copy$default builds a new value with either map replaced.
 * equals, hashCode and toString all cover the same four fields, so equal states hash alike.
 */
package net.sydalor.android.queryengine;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.hashing.HashUtils;
import net.sydalor.android.tagged.StringUtils;

public final class UserState {
    public final EvalContext effects;
    public final Map externalStateMap;
    public final Map internalQueryStates;
    public final Map tpdActivations;

    public UserState(Map internalQueryStates, Map externalStateMap, EvalContext effects, Map tpdActivations) {
        this.internalQueryStates = internalQueryStates;
        this.externalStateMap = externalStateMap;
        this.effects = effects;
        this.tpdActivations = tpdActivations;
    }

    /**
     * A set mask bit keeps the current value and ignores the argument. Mask 1 keeps
     * internalQueryStates and takes the new externalStateMap, while mask 3 copies both. effects
     * and tpdActivations always carry over.
     */
    public static UserState copy$default(UserState userState, Map internalQueryStates, Map externalStateMap, int mask) {
        if ((mask & 1) != 0) {
            internalQueryStates = userState.internalQueryStates;
        }
        if ((mask & 2) != 0) {
            externalStateMap = userState.externalStateMap;
        }
        return new UserState(internalQueryStates, externalStateMap, userState.effects, userState.tpdActivations);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserState)) {
            return false;
        }
        UserState userState = (UserState) obj;
        // effects is compared through a direct call, so equality assumes it is non-null, while the
        // maps are compared null-safely.
        return Intrinsics.areEqual((Object) this.internalQueryStates, (Object) userState.internalQueryStates) && Intrinsics.areEqual((Object) this.externalStateMap, (Object) userState.externalStateMap) && this.effects.equals(userState.effects) && Intrinsics.areEqual((Object) this.tpdActivations, (Object) userState.tpdActivations);
    }

    @Override
    public final int hashCode() {
        // Folds the same four fields that equals compares, using factor 31, so states that are
        // equal produce the same hash.
        return this.tpdActivations.hashCode() + ((this.effects.hashCode() + HashUtils.accumulate(this.internalQueryStates.hashCode() * 31, 31, this.externalStateMap)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UserState(internalQueryStates=");
        sb.append(this.internalQueryStates);
        sb.append(", externalStateMap=");
        sb.append(this.externalStateMap);
        sb.append(", effects=");
        sb.append(this.effects);
        sb.append(", tpdActivations=");
        return StringUtils.appendAndClose(sb, this.tpdActivations, ')');
    }
}
