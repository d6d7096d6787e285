package net.sydalor.android.registration2;

/**
 * Gives the registered serializer for SocialTokenExchange.
 */
public final class SocialTokenExchangeCompanion {
    public final net.sydalor.android.tu0.a serializer() {
        return SocialTokenExchangeSerializer.INSTANCE;
    }
}
