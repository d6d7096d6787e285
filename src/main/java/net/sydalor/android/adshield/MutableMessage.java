package net.sydalor.android.adshield;

/**
 * Wraps a generated message by handing it unchanged to MessageLite.
 */
public final class MutableMessage extends MessageLite {
    public MutableMessage(GeneratedMessageLite message) {
        super(message);
    }
}
