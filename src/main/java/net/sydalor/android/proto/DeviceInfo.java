/*
 * Message type with no fields of its own; dynamicMethod gives a schema, new instances, a
 * GenericBuilder or the registered default.
 */
package net.sydalor.android.proto;

public final class DeviceInfo extends ProtoMessage {
    private static final DeviceInfo DEFAULT_INSTANCE = new DeviceInfo();

    public DeviceInfo() {
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", null);
            case 3:
                return new DeviceInfo();
            case 4:
                return new GenericBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        ProtoMessage.registerDefaultInstance(DeviceInfo.class, DEFAULT_INSTANCE);
    }
}
