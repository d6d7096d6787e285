/*
 * A builder for proto messages that adds nothing to AbstractProtoBuilder.
 */
package net.sydalor.android.ads4;

public final class MessageBuilder3 extends AbstractProtoBuilder {
    public MessageBuilder3(ProtoMessage protoMessage) {
        super(protoMessage);
    }
}
