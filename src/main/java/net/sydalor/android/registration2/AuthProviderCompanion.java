package net.sydalor.android.registration2;

/**
 * Gives the AuthProvider serializer, built lazily.
 */
public final class AuthProviderCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) AuthProvider.lazySerializer).getValue();
    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) AuthProvider.lazySerializer).getValue();
    }
}
