/*
 * Message type carrying two strings, name_ and value_, each starting empty, with bitField0
 * recording which setter ran. The static setters write to the instance they are given; newBuilder
 * gets its builder from the shared default.
 */
package net.sydalor.android.proto;

public final class SdkVersion extends ProtoMessage {
    private static final SdkVersion DEFAULT_INSTANCE = new SdkVersion();
    private int bitField0;
    private String name_ = "";
    private String value_ = "";

    public SdkVersion() {
    }

    public static SdkVersionBuilder newBuilder() {
        // The cast needs createBuilder to return an SdkVersionBuilder, the type dynamicMethod
        // hands out for request 5; any other type fails with ClassCastException.
        return (SdkVersionBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setName(SdkVersion sdkVersion, String str) {
        // getClass on a null str throws NullPointerException before bitField0 or name_ change.
        str.getClass();
        // After setName then setValue, bitField0 is 1 | 2 = 3.
        sdkVersion.bitField0 |= 1;
        sdkVersion.name_ = str;
    }

    public static void setValue(SdkVersion sdkVersion, String str) {
        str.getClass();
        sdkVersion.bitField0 |= 2;
        sdkVersion.value_ = str;
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new SdkVersion();
            case 4:
                return new SdkVersionBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        ProtoMessage.registerDefaultInstance(SdkVersion.class, DEFAULT_INSTANCE);
    }
}
