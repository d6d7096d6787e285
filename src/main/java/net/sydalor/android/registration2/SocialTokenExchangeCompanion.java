/*
 * Returns the singleton SocialTokenExchangeSerializer as this model's KSerializer.
 */
package net.sydalor.android.registration2;

public final class SocialTokenExchangeCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return SocialTokenExchangeSerializer.INSTANCE;
    }
}
