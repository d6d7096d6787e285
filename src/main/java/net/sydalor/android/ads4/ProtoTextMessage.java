/*
 * Protobuf-style message with a bit-field int and one text field. dynamicMethod maps operation
 * ordinals 0 and 2 to 6 onto a fixed byte, raw schema info, a new instance, a wrapper, the shared
 * default instance and a parser built on first use. The default instance is registered with
 * ProtoMessage when the class loads.
 */
package net.sydalor.android.ads4;

import com.google.android.gms.internal.ads.zzifl;

public final class ProtoTextMessage extends ProtoMessage {
    private static volatile MessageParser PARSER;
    private static final ProtoTextMessage DEFAULT_INSTANCE = new ProtoTextMessage();
    private int bitField0;
    private String text = "";

    static {
        // DEFAULT_INSTANCE is declared above this block, so it is non-null by the time it is
        // registered.
        ProtoMessage.registerDefaultInstance(ProtoTextMessage.class, DEFAULT_INSTANCE);
    }

    // Dispatches on the ordinal of the requested operation.
    @Override
    public final Object dynamicMethod(zzifl operation, ProtoMessage other) {
        int ordinal = operation.ordinal();
        if (ordinal == 0) {
            // Ordinal 0 always answers with the byte 1, whatever the message contents.
            return (byte) 1;
        }
        if (ordinal == 2) {
            Object[] objects = {"", ""};
            return new ProtoRawInfo(ProtoTextMessage.DEFAULT_INSTANCE, "", objects);
        } else if (ordinal == 3) {
            return new ProtoTextMessage();
        } else if (ordinal == 4) {
            return new ProtoInstanceWrapper(ProtoTextMessage.DEFAULT_INSTANCE);
        } else if (ordinal == 5) {
            return ProtoTextMessage.DEFAULT_INSTANCE;
        }
        // Ordinal 1 and anything above 6 end in a NullPointerException from throw null.
        if (ordinal != 6) {
            throw null;
        }
        // The volatile read lets threads skip the lock once PARSER is set. Re-reading inside the
        // synchronized block stops two threads from each publishing their own ParserWrapper.
        MessageParser parser = ProtoTextMessage.PARSER;
        if (parser == null) {
            synchronized (ProtoTextMessage.class) {
                parser = ProtoTextMessage.PARSER;
                if (parser == null) {
                    parser = new ParserWrapper(ProtoTextMessage.DEFAULT_INSTANCE);
                    ProtoTextMessage.PARSER = parser;
                }
            }
        }
        return parser;
    }
}
