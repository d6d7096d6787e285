/*
 * Builder base bound to a given generated message, adding nothing of its own.
 */
package net.sydalor.android.proto2;

public final class NodeWrapper extends MessageBuilderBase {
    public NodeWrapper(GeneratedMessage generatedMessage) {
        super(generatedMessage);
    }
}
