package net.sydalor.android.queryengine;

/**
 * Gives access to the QueryState serializer singleton.
 */
public final class QueryStateCompanion {
    public final net.sydalor.android.tu0.a serializer() {
        return QueryStateSerializer.INSTANCE;
    }
}
