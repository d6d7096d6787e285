/*
 * Value object that pairs an optional uuid with a payload; CombinatorNode reads the payload only
 * when the uuid matches the id it computes from the evaluation context.
 */
package net.sydalor.android.queryengine;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.lambdas2.ToStringHelper;

public final class SessionViewQueryState {
    public final String uuid;
    public final Object value;

    public SessionViewQueryState(String str, Object obj) {
        this.uuid = str;
        this.value = obj;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionViewQueryState)) {
            return false;
        }
        SessionViewQueryState sessionViewQueryState = (SessionViewQueryState) obj;
        // Null uuids on both sides count as equal.
        if (!Intrinsics.areEqual(this.uuid, sessionViewQueryState.uuid)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, sessionViewQueryState.value);
    }

    public final int hashCode() {
        String str = this.uuid;
        // Uses the usual 31-multiplier hash, where a null uuid or value contributes 0, so both
        // null hash to 0.
        return ((str == null ? 0 : str.hashCode()) * 31) + (this.value != null ? this.value.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SessionViewQueryState(uuid=");
        sb.append(this.uuid);
        // The payload is printed under the label m.
        sb.append(", m=");
        return ToStringHelper.appendAndFinish(sb, this.value, ')');
    }
}
