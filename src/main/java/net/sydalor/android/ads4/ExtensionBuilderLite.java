/*
 * Concrete ProtoMessage builder adding nothing to AbstractProtoBuilder beyond its constructor.
 */
package net.sydalor.android.ads4;

public final class ExtensionBuilderLite extends AbstractProtoBuilder {
    public ExtensionBuilderLite(ProtoMessage protoMessage) {
        super(protoMessage);
    }
}
