package net.sydalor.android.adshield;

/**
 * Wraps a generated message by handing it unchanged to MessageLite.
 */
public final class ReadonlyMessage extends MessageLite {
    public ReadonlyMessage(GeneratedMessageLite message) {
        super(message);
    }
}
