package net.sydalor.android.interpreter;

import net.sydalor.android.serialization.Serializer;

/**
 * Exposes the generated serializer for FunctionCall.
 */
public final class FunctionCallCompanion {
    public final Serializer serializer() {
        return FunctionCallSerializer.shared;
    }
}
