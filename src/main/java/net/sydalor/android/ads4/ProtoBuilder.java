/*
 * Builds a ProtoMessage, leaving all of the work to AbstractProtoBuilder.
 */
package net.sydalor.android.ads4;

public final class ProtoBuilder extends AbstractProtoBuilder {
    public ProtoBuilder(ProtoMessage message) {
        super(message);
    }


}
