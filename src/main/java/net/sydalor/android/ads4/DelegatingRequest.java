/*
 * Proto builder that only passes its message on to AbstractProtoBuilder.
 */
package net.sydalor.android.ads4;

public final class DelegatingRequest extends AbstractProtoBuilder {
    public DelegatingRequest(ProtoMessage protoMessage) {
        super(protoMessage);
    }
}
