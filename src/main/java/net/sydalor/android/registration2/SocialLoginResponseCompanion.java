/*
 * Static entry point that returns the shared SocialLoginResponseSerializer instance.
 */
package net.sydalor.android.registration2;

public final class SocialLoginResponseCompanion {
    public SocialLoginResponseCompanion() {
    }

    public final kotlinx.serialization.KSerializer serializer() {
        return SocialLoginResponseSerializer.INSTANCE;
    }
}
