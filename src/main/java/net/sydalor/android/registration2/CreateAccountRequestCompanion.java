/*
 * Exposes the shared CreateAccountRequestSerializer instance through CreateAccountRequest's static
 * Companion field.
 */
package net.sydalor.android.registration2;

public final class CreateAccountRequestCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return CreateAccountRequestSerializer.INSTANCE;
    }
}
