package net.sydalor.android.queryengine;

/**
 * Exposes the QueryResult serializer singleton.
 */
public final class QueryResultCompanion {

    public QueryResultCompanion() {
    }

    public final net.sydalor.android.tu0.a serializer() {
        return QueryResultSerializer.INSTANCE;
    }
}
