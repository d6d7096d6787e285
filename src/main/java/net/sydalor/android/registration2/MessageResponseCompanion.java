/*
 * Returns the singleton MessageResponseSerializer as this model's KSerializer.
 */
package net.sydalor.android.registration2;

public final class MessageResponseCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return MessageResponseSerializer.INSTANCE;
    }
}
