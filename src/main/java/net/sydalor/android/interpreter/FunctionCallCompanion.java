/*
 * Hands callers the single shared serializer for FunctionCall values.
 */
package net.sydalor.android.interpreter;

import kotlinx.serialization.KSerializer;

public final class FunctionCallCompanion {
    public final KSerializer serializer() {
        return FunctionCallSerializer.shared;
    }
}
