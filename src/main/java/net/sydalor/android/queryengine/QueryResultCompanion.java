/*
 * Gives QueryResult a serializer() accessor returning the shared QueryResultSerializer instance.
 */
package net.sydalor.android.queryengine;

public final class QueryResultCompanion {

    public QueryResultCompanion() {
    }

    public final kotlinx.serialization.KSerializer serializer() {
        return QueryResultSerializer.INSTANCE;
    }
}
