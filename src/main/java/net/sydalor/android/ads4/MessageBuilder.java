/*
 * A final builder that passes its default message straight to AbstractProtoBuilder and adds
 * nothing.
 */
package net.sydalor.android.ads4;

public final class MessageBuilder extends AbstractProtoBuilder {
    public MessageBuilder(ProtoMessage defaultInstance) {
        super(defaultInstance);
    }
}
