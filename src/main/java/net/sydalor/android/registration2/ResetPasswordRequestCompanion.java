/*
 * Exposes the shared ResetPasswordRequestSerializer instance through a companion-style
 * serializer() accessor.
 */
package net.sydalor.android.registration2;

public final class ResetPasswordRequestCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return ResetPasswordRequestSerializer.INSTANCE;
    }
}
