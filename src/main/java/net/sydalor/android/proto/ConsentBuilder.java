package net.sydalor.android.proto;

public final class ConsentBuilder extends ProtoBuilder {
    public ConsentBuilder(ProtoMessage message) {
        super(message);
    }
}
