/*
 * Hands out the shared serializer that encodes and decodes QueryState.
 */
package net.sydalor.android.queryengine;

public final class QueryStateCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return QueryStateSerializer.INSTANCE;
    }
}
