package net.sydalor.android.registration2;

/**
 * Gives the AuthProvider serializer, built lazily.
 */
public final class AuthProviderCompanion {
    public final net.sydalor.android.tu0.a serializer() {
        return (net.sydalor.android.tu0.a) ((kotlin.Lazy) AuthProvider.lazySerializer).getValue();
    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((net.sydalor.android.lq0.g) AuthProvider.lazySerializer).getValue();
    }
}
