/*
 * Value object that holds a nullable window start and a map of values, with equality, hash and
 * text form built from both fields.
 */
package net.sydalor.android.queryengine;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.util.StringUtils;

public final class TimeWindowMonoidState {
    /**
     * May be null, and equals and hashCode treat null as an ordinary value.
     */
    public final Long windowStart;
    /**
     * Must be non-null, because hashCode calls values.hashCode() without a null check.
     */
    public final Map values;

    public TimeWindowMonoidState(Long l, Map map) {
        this.windowStart = l;
        this.values = map;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimeWindowMonoidState)) {
            return false;
        }
        TimeWindowMonoidState timeWindowMonoidState = (TimeWindowMonoidState) obj;
        if (!Intrinsics.areEqual(this.windowStart, timeWindowMonoidState.windowStart)) {
            return false;
        }
        return Intrinsics.areEqual(this.values, timeWindowMonoidState.values);
    }

    public final int hashCode() {
        Long l = this.windowStart;
        // A null windowStart gives just the map's hash; otherwise the Long's hash times 31 is
        // added to it.
        return this.values.hashCode() + ((l == null ? 0 : l.hashCode()) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TimeWindowMonoidState(n=");
        sb.append(this.windowStart);
        sb.append(", m=");
        return StringUtils.appendAndFinish(sb, this.values, ')');
    }
}
