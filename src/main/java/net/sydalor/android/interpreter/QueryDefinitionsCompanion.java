package net.sydalor.android.interpreter;

import net.sydalor.android.serialization.Serializer;

/**
 * Exposes the generated serializer for QueryDefinitions.
 */
public final class QueryDefinitionsCompanion {
    public final Serializer serializer() {
        return QueryDefinitionsSerializer.shared;
    }
}
