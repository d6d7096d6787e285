/*
 * Adds nothing to AbstractProtoBuilder and only passes the builder to its constructor.
 */
package net.sydalor.android.ads4;

public final class ScopedAdAdapter extends AbstractProtoBuilder{

    public ScopedAdAdapter(ProtoMessage topBuilder) {
        super(topBuilder);
    }
}
