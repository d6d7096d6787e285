/*
 * A message type with a bit field, three strings that default to empty and a boolean. Its
 * behaviour is chosen in dynamicMethod by the ordinal of the requested operation. A single default
 * instance is created and registered in the static initializer, and the schema, builder and parser
 * are all built on it.
 */
package net.sydalor.android.ads4;

import com.google.android.gms.internal.ads.zzifl;

public final class ProtoMessageData extends ProtoMessage {
    private static final ProtoMessageData DEFAULT_INSTANCE;
    // Fields are read and written reflectively through the message schema.
    private int bitField;
    private String name = "";
    private String value = "";
    private String label = "";
    private boolean enabled;

    private static volatile MessageParser parser;

    /**
     * Ordinal 0 returns byte 1, 2 returns a schema over the default instance, 3 returns a fresh
     * instance, 4 a builder and 5 the default instance itself. Ordinals without a case, such as 1,
     * end in a thrown exception.
     */
    @Override
    public final Object dynamicMethod(zzifl method, ProtoMessage arg) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] protoInfo = new Object[]{"", "", "", "", "",};
                return new SchemaInfo(DEFAULT_INSTANCE, "", protoInfo);
            case 3:
                return new ProtoMessageData();
            case 4:
                return new ProtoMessageDataBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the class object reads the volatile parser once
                // without the lock and again inside it, so only one ParserWrapper is stored even
                // when threads race.
                MessageParser result = ProtoMessageData.parser;
                if (result == null) {
                    var message = ProtoMessageData.class;
                    synchronized (message) {
                        result = parser;
                        if (result == null) {
                            result = new ParserWrapper(DEFAULT_INSTANCE);
                            parser = result;
                        }
                    }
                }
                return result;
            default:
                throw null;
        }
    }

    static {
        // The default instance is created and registered when the class is initialized, so
        // dynamicMethod has it ready for the schema, builder, default and parser cases.
        var instance = new ProtoMessageData();
        DEFAULT_INSTANCE = instance;
        registerDefaultInstance(ProtoMessageData.class, instance);
    }
}
