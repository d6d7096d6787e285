/*
 * Concrete builder for a ProtoMessage whose behaviour all comes from AbstractProtoBuilder.
 */
package net.sydalor.android.ads4;

public final class ExtensionBuilder extends AbstractProtoBuilder {
    public ExtensionBuilder(ProtoMessage protoMessage) {
        super(protoMessage);
    }
}
