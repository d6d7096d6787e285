/*
 * Static entry point that returns the shared LoginRequestSerializer instance.
 */
package net.sydalor.android.registration2;

public final class LoginRequestCompanion {
    public LoginRequestCompanion() {
    }

    public final kotlinx.serialization.KSerializer serializer() {
        return LoginRequestSerializer.INSTANCE;
    }
}
