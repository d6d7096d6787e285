/*
 * Message type with a ConfigData submessage, an int version_ and bitField0; its four-entry schema
 * array has FieldType.TYPE_07 third, and request 5 returns a ConfigBuilder around the default.
 */
package net.sydalor.android.proto;

public final class SessionConfig extends ProtoMessage {
    private static final SessionConfig DEFAULT_INSTANCE = new SessionConfig();
    private int bitField0;
    private ConfigData config_;
    private int version_;

    public SessionConfig() {
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldType.TYPE_07, ""});
            case 3:
                return new SessionConfig();
            case 4:
                return new ConfigBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        ProtoMessage.registerDefaultInstance(SessionConfig.class, DEFAULT_INSTANCE);
    }
}
