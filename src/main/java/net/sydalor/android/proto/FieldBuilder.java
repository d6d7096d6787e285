/*
 * ProtoBuilder subclass adding nothing; it passes the message to its superclass.
 */
package net.sydalor.android.proto;

public final class FieldBuilder extends ProtoBuilder {
    public FieldBuilder(ProtoMessage message) {
        super(message);
    }
}
