/*
 * Returns the singleton UserExistResponseSerializer as this model's KSerializer.
 */
package net.sydalor.android.registration2;

public final class UserExistResponseCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return UserExistResponseSerializer.INSTANCE;
    }
}
