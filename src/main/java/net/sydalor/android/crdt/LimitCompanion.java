package net.sydalor.android.crdt;

import net.sydalor.android.handler.ContextHandler;

public final class LimitCompanion {
    /**
     * Every call returns the same shared CRDTStateSerializer instance.
     */
    public final ContextHandler serializer() {
        return CRDTStateSerializer.INSTANCE;
    }
}
