/*
 * Builder type that only hands its message to the AbstractProtoBuilder constructor.
 */
package net.sydalor.android.ads4;

public final class MessageBuilder2 extends AbstractProtoBuilder {
    public MessageBuilder2(ProtoMessage message) {
        super(message);
    }
}
