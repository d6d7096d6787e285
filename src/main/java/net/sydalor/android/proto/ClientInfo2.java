/*
 * Message type holding consent state, client device info, an int platform and a bitField0 word;
 * dynamicMethod returns its schema, new instances, a GenericBuilder or the shared default by
 * request number.
 */
package net.sydalor.android.proto;

public final class ClientInfo2 extends ProtoMessage {
    private static final ClientInfo2 DEFAULT_INSTANCE = new ClientInfo2();
    private int bitField0;
    private ConsentState consentState_;
    private ClientDeviceInfo deviceInfo_;
    private int platform_;

    public ClientInfo2() {
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldType.TYPE_13, "", ""});
            case 3:
                return new ClientInfo2();
            case 4:
                return new GenericBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        // Runs after DEFAULT_INSTANCE is assigned, because static initializers run in textual
        // order, so the registered value is never null.
        ProtoMessage.registerDefaultInstance(ClientInfo2.class, DEFAULT_INSTANCE);
    }
}
