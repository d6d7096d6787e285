/*
 * Protobuf-style message with a nested entry, a long and two text fields. Its dynamicMethod
 * answers generic operations by ordinal: a fixed byte, raw schema info, a new instance, a wrapper
 * around the default instance, the default instance itself, and a parser created on first use. The
 * default instance is registered with ProtoMessage when the class loads.
 */
package net.sydalor.android.ads4;

import com.google.android.gms.internal.ads.zzifl;

public final class ProtoEntryMessage extends ProtoMessage {
    private static volatile MessageParser PARSER;
    private static final ProtoEntryMessage DEFAULT_INSTANCE = new ProtoEntryMessage();
    private int bitField0;
    private NestedEntry nested;
    private long number;
    private String text = "";
    private String extraText = "";

    static {
        // Static initializers run in text order, so DEFAULT_INSTANCE is already assigned when it
        // is registered here.
        ProtoMessage.registerDefaultInstance(ProtoEntryMessage.class, DEFAULT_INSTANCE);
    }

    // Dispatches on the ordinal of the requested operation.
    @Override
    public final Object dynamicMethod(zzifl operation, ProtoMessage other) {
        int ordinal = operation.ordinal();
        if (ordinal == 0) {
            // Ordinal 0 always yields the byte 1.
            return (byte) 1;
        }
        if (ordinal == 2) {
            Object[] objects = {"", "", "", "", ""};
            return new ProtoRawInfo(DEFAULT_INSTANCE, "", objects);
        } else if (ordinal == 3) {
            return new ProtoEntryMessage();
        } else if (ordinal == 4) {
            return new ProtoInstanceWrapper(DEFAULT_INSTANCE);
        } else if (ordinal == 5) {
            return DEFAULT_INSTANCE;
        }
        // Ordinal 1 and any ordinal above 6 reach this point, and throw null raises a
        // NullPointerException.
        if (ordinal != 6) {
            throw null;
        }
        // Double-checked locking: PARSER is volatile, so the first read needs no lock. The second
        // read under the class lock makes sure only one ParserWrapper is created and published.
        MessageParser parser = ProtoEntryMessage.PARSER;
        if (parser == null) {
            synchronized (ProtoEntryMessage.class) {
                parser = ProtoEntryMessage.PARSER;
                if (parser == null) {
                    parser = new ParserWrapper(DEFAULT_INSTANCE);
                    ProtoEntryMessage.PARSER = parser;
                }
            }
        }
        return parser;
    }
}
