/*
 * Message type with device info and consent flags submessages plus bitField0; its schema info
 * lists three entries, and request 5 yields a GenericBuilder over the shared default.
 */
package net.sydalor.android.proto;

public final class ConsentState extends ProtoMessage {
    private static final ConsentState DEFAULT_INSTANCE = new ConsentState();
    private int bitField0;
    private DeviceInfo deviceInfo_;
    private ConsentFlags flags_;

    public ConsentState() {
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ConsentState();
            case 4:
                return new GenericBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        ProtoMessage.registerDefaultInstance(ConsentState.class, DEFAULT_INSTANCE);
    }
}
