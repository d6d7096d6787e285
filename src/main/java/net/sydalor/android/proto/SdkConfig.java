/*
 * Message type with int retries_ and timeout_ plus bitField0; its schema array pairs each with a
 * verifier from EnumVerifiers, and request 5 yields a FieldBuilder.
 */
package net.sydalor.android.proto;

public final class SdkConfig extends ProtoMessage {
    private static final SdkConfig DEFAULT_INSTANCE = new SdkConfig();
    private int bitField0;
    private int retries_;
    private int timeout_;

    public SdkConfig() {
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", EnumVerifiers.RETRIES_VERIFIER, "", EnumVerifiers.TIMEOUT_VERIFIER});
            case 3:
                return new SdkConfig();
            case 4:
                return new FieldBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        ProtoMessage.registerDefaultInstance(SdkConfig.class, DEFAULT_INSTANCE);
    }
}
