/*
 * ProtoBuilder subclass that SdkVersion returns; it passes the message upward.
 */
package net.sydalor.android.proto;

public final class SdkVersionBuilder extends ProtoBuilder {
    public SdkVersionBuilder(ProtoMessage message) {
        super(message);
    }
}
