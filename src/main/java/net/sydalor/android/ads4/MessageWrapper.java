/*
 * Builder that simply passes its message to the base builder.
 */
package net.sydalor.android.ads4;

public final class MessageWrapper extends AbstractProtoBuilder {
    public MessageWrapper(ProtoMessage message) {
        super(message);
    }
}
