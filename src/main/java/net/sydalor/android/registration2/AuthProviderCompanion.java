package net.sydalor.android.registration2;

/**
 * Gives the AuthProvider serializer, built lazily.
 */
public final class AuthProviderCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((net.sydalor.android.lq0.g) AuthProvider.lazySerializer).getValue();
    }
}
