/*
 * Returns the singleton LoginSuccessSerializer for callers that need the KSerializer.
 */
package net.sydalor.android.registration2;

public final class LoginSuccessCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return LoginSuccessSerializer.INSTANCE;
    }
}
