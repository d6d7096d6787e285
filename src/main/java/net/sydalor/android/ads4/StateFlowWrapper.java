/*
 * Builder that only hands its message to the base builder.
 */
package net.sydalor.android.ads4;

public final class StateFlowWrapper extends AbstractProtoBuilder {
    public StateFlowWrapper(ProtoMessage protoMessage) {
        super(protoMessage);
    }
}
