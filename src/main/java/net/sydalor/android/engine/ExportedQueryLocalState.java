/*
 * Value holder for a query's local export: two flags, an optional state string and an optional
 * usage map. equals and hashCode cover all four fields, so two instances with the same values
 * compare equal and hash alike.
 */
package net.sydalor.android.engine;

import java.util.Map;

import net.sydalor.android.hashing.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ExportedQueryLocalState {

    public final boolean dirty;

    public final boolean result;

    public final String state;

    public final Map tpdUsage;

    public ExportedQueryLocalState(boolean dirty,
                                   boolean result,
                                   String state,
                                   Map tpdUsage) {
        this.dirty = dirty;
        this.result = result;
        this.state = state;
        this.tpdUsage = tpdUsage;
    }


    /**
     * The nullable state and tpdUsage are compared with areEqual, so two nulls count as equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExportedQueryLocalState)) {
            return false;
        }
        ExportedQueryLocalState exportedQueryLocalState = (ExportedQueryLocalState) other;
        return this.dirty == exportedQueryLocalState.dirty &&
            this.result == exportedQueryLocalState.result &&
            Intrinsics.areEqual(this.state, exportedQueryLocalState.state) &&
            Intrinsics.areEqual(
            this.tpdUsage,
            exportedQueryLocalState.tpdUsage
        );
    }


    /**
     * Combines the two flags with HashUtils.hashCombine, then adds state and the map in a
     * multiply-by-31 chain. A null state or map adds 0, matching equals.
     */
    @Override
    public final int hashCode() {
        int combined =
            HashUtils.hashCombine(
            Boolean.hashCode(this.dirty) * 31, 31, this.result);
        String state = this.state;
        int hash = (combined + (state == null ? 0 : state.hashCode())) * 31;
        Map map = this.tpdUsage;
        return hash + (map != null ? map.hashCode() : 0);
    }


    @Override
    public final String toString() {
        return "ExportedQueryLocalState(dirty=" +
            this.dirty + ", result=" + this.result + ", state=" + this.state + ", tpdUsage=" +
            this.tpdUsage + ')';
    }
}
