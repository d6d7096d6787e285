package net.sydalor.android.registration2;

/**
 * Gives the registered serializer for AnonymousSessionResponse.
 */
public final class AnonymousSessionResponseCompanion {
    public final net.sydalor.android.tu0.a serializer() {
        return AnonymousSessionResponseSerializer.INSTANCE;
    }
}
