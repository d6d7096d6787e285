/*
 * Message class holding three int fields, count, mode and status, with no setters here. It uses
 * the same default-instance and ordinal-dispatch pattern as SettingsMessage and registers its
 * default instance at class load.
 */
package net.sydalor.android.ads4;

import com.google.android.gms.internal.ads.zzifl;

public final class StatusMessage extends ProtoMessage {
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    private static final StatusMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int count_;
    private int mode_;
    private int status_;

    @Override
    public final Object dynamicMethod(zzifl method, ProtoMessage other) {
        // Ordinal 0 gives byte 1. Ordinals 2 through 6 give schema info, a fresh message, a
        // builder, the default instance and the parser; 1 and anything else throw.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] objects = new Object[]{"", "", ""};
                String info = "";
                return new ProtoRawInfo(DEFAULT_INSTANCE, info, objects);
            case 3:
                return new StatusMessage();
            case 4:
                return new StatusMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile field is checked again under the class lock, so concurrent first
                // calls store a single ParserWrapper and all return it.
                MessageParser parser = PARSER;
                if (parser == null) {
                    MessageParser created;
                    synchronized (StatusMessage.class) {
                        created = PARSER;
                        if (created == null) {
                            created = new ParserWrapper(DEFAULT_INSTANCE);
                            PARSER = created;
                        }
                    }

                    return created;
                }

                return parser;
        }
    }

    static {
        StatusMessage instance = new StatusMessage();
        DEFAULT_INSTANCE = instance;
        ProtoMessage.registerDefaultInstance(StatusMessage.class, instance);
    }
}
