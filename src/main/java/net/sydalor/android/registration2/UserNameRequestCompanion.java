/*
 * Exposes the shared UserNameRequestSerializer instance through a companion-style serializer()
 * accessor.
 */
package net.sydalor.android.registration2;

public final class UserNameRequestCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return UserNameRequestSerializer.INSTANCE;
    }
}
