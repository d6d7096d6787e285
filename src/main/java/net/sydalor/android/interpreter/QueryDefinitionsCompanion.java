/*
 * Returns the shared QueryDefinitionsSerializer, the decoding entry point for QueryDefinitions.
 */
package net.sydalor.android.interpreter;

import kotlinx.serialization.KSerializer;

public final class QueryDefinitionsCompanion {
    public final KSerializer serializer() {
        return QueryDefinitionsSerializer.shared;
    }
}
