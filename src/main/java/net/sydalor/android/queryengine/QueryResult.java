/*
 * Serializable single boolean result. It is built either directly or by QueryResultSerializer
 * through the constructor that takes a presence mask.
 */
package net.sydalor.android.queryengine;

import net.sydalor.android.lambdas2.DataClassHelpers;

@kotlinx.serialization.Serializable
public final class QueryResult {
    public static final QueryResultCompanion Companion = new QueryResultCompanion();
    public final boolean result;

    // Bit 0 of i marks the required field as present
    public QueryResult(int i, boolean value) {
        // A mask without bit 0 throws a missing-field error, e.g. 0 when the input had no result.
        if (1 != (i & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(i, 1, QueryResultSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.result = value;
    }

    /**
     * Direct construction, with no presence check.
     */
    public QueryResult(boolean result2) {
        this.result = result2;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QueryResult)) {
            return false;
        }
        return result == ((QueryResult) obj).result;
    }

    public int hashCode() {
        // Yields 1 for true and 0 for false.
        boolean flag = result;
        if (flag) {
            return 1;
        }
        return flag ? 1 : 0;
    }

    public String toString() {
        return DataClassHelpers.appendAndClose(new StringBuilder("QueryResult(result="), result, ')');
    }
}
