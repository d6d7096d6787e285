/*
 * Serializable snapshot of one query: a checksum string, a CRDT state, a QueryResult and an
 * activations map. The four-argument constructor simply stores its values. The five-argument
 * constructor is the deserialization path, where the leading int is a bitmask of the fields that
 * were present.
 */
package net.sydalor.android.queryengine;

import java.util.Map;

import net.sydalor.android.crdt.CRDTState;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import net.sydalor.android.tagged.StringUtils;

@Serializable
public final class QueryState {
    public static final QueryStateCompanion Companion = new QueryStateCompanion();
    public final String checksum;
    public final CRDTState state;
    public final QueryResult result;
    public final Map activations;

    public QueryState(int i2, String str, CRDTState cRDTState, QueryResult queryResult, Map map) {
        // Mask 13 requires bits 1, 4 and 8 (checksum, result and activations), while state at bit
        // 2 is optional. Example: 13 succeeds with state defaulted, 15 uses the given state, and 9
        // lacks result and raises the missing-field error.
        if (13 != (i2 & 13)) {
            PluginExceptionsKt.throwMissingFieldException(i2, 13, QueryStateSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.checksum = str;
        // When the state was absent, the field falls back to the shared CRDTState.EMPTY.
        if ((i2 & 2) == 0) {
            CRDTState.Companion.getClass();
            this.state = CRDTState.EMPTY;
        } else {
            this.state = cRDTState;
        }
        this.result = queryResult;
        this.activations = map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QueryState)) {
            return false;
        }
        QueryState queryState = (QueryState) obj;
        if (!Intrinsics.areEqual((Object) this.checksum, (Object) queryState.checksum)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.state, (Object) queryState.state)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.result, (Object) queryState.result)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.activations, (Object) queryState.activations)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds checksum, the state's data, result and activations in that order, multiplying by
        // 31 at each step; the state contributes through its data field.
        return this.activations.hashCode() + ((this.result.hashCode() + ((this.state.data.hashCode() + (this.checksum.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("QueryState(checksum=");
        sb.append(this.checksum);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(", result=");
        sb.append(this.result);
        sb.append(", activations=");
        return StringUtils.appendAndClose(sb, this.activations, ')');
    }

    public QueryState(String str, CRDTState cRDTState, QueryResult queryResult, Map map) {
        this.checksum = str;
        this.state = cRDTState;
        this.result = queryResult;
        this.activations = map;
    }
}
