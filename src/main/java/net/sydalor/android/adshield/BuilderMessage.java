/*
 * Wraps a generated message by handing it unchanged to the MessageLite constructor.
 */
package net.sydalor.android.adshield;

public final class BuilderMessage extends MessageLite {
    public BuilderMessage(GeneratedMessageLite message) {
        super(message);
    }
}
