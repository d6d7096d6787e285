/*
 * Exposes the shared CRDTStateSerializer instance as a KSerializer.
 */
package net.sydalor.android.crdt;

import kotlinx.serialization.KSerializer;

public final class LimitCompanion {
    public final KSerializer serializer() {
        return CRDTStateSerializer.INSTANCE;
    }
}
