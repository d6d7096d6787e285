package net.sydalor.android.registration2;

/**
 * Gives the registered serializer for MessageResponse.
 */
public final class MessageResponseCompanion {
    public final net.sydalor.android.tu0.a serializer() {
        return MessageResponseSerializer.INSTANCE;
    }
}
