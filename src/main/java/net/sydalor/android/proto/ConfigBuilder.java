package net.sydalor.android.proto;

public final class ConfigBuilder extends ProtoBuilder {
    public ConfigBuilder(ProtoMessage message) {
        super(message);
    }
}
