/*
 * Gives callers the shared serializer singleton for the error type.
 */
package net.sydalor.android.registration2;

public final class ErrorResponseCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return ErrorResponseSerializer.instance;
    }
}
