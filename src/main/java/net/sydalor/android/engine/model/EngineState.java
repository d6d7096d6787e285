/*
 * Immutable pair of the current query state and the last one sent, with equality, hashing and
 * toString over both; the constructor refuses null for either, so hashCode needs no guards.
 */
package net.sydalor.android.engine.model;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.queryengine.QueryStatesBase;

public final class EngineState {

    public final QueryStatesBase queryState;

    public final QueryStatesBase lastSentState;

    public EngineState(QueryStatesBase queryState, QueryStatesBase lastSentState) {
        Intrinsics.checkNotNullParameter(queryState, "queryState");
        Intrinsics.checkNotNullParameter(lastSentState, "lastSentState");
        this.queryState = queryState;
        this.lastSentState = lastSentState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EngineState)) {
            return false;
        }

        EngineState engineState = (EngineState) obj;
        if (!Intrinsics.areEqual(queryState, engineState.queryState)) {
            return false;
        }
        return Intrinsics.areEqual(lastSentState, engineState.lastSentState);
    }

    /**
     * Scales queryState's hash by 31 and adds lastSentState's; e.g. hashes 2 and 5 give 2*31+5 =
     * 67, so swapping the two states usually changes the hash.
     */
    @Override
    public final int hashCode() {
        return lastSentState.hashCode() + queryState.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "EngineState(queryState=" + queryState + ", lastSentState=" + lastSentState + ")";
    }
}
