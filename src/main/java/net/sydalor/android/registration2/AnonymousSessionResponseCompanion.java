/*
 * Static entry point that returns the shared serializer instance for AnonymousSessionResponse.
 */
package net.sydalor.android.registration2;

public final class AnonymousSessionResponseCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return AnonymousSessionResponseSerializer.INSTANCE;
    }
}
