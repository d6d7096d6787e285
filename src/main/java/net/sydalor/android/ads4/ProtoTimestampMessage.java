/*
 * Protobuf-lite style message carrying a timestamp, a name and a byte payload, all read through
 * getters. hasTimestamp tests bit 0 of bitField, and no method in this class writes that field.
 * The default instance is created and registered in the static initializer, and dynamicMethod
 * serves instances, builders and a lazily created parser by ordinal.
 */
package net.sydalor.android.ads4;

import com.google.android.gms.internal.ads.zzifl;

public final class ProtoTimestampMessage extends LiteMessage {
    private long timestamp;
    private int bitField;
    private ByteSequence payload;
    private String name;
    private static final ProtoTimestampMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final String getName() {
        return this.name;
    }

    static {
        ProtoTimestampMessage protoTimestampMessage = new ProtoTimestampMessage();
        DEFAULT_INSTANCE = protoTimestampMessage;
        LiteMessage.registerDefaultInstance(ProtoTimestampMessage.class, protoTimestampMessage);
    }

    public static ProtoTimestampMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * A timestamp of 0 reads as absent when bit 0 is clear and as present when it is set;
     * getTimestamp alone cannot tell the two apart.
     */
    public final boolean hasTimestamp() {
        return (this.bitField & 1) != 0;
    }

    public final ByteSequence getPayload() {
        return this.payload;
    }

    public ProtoTimestampMessage() {
        // name and payload start as the empty string and ByteSequence.EMPTY, so a fresh instance
        // returns non-null values from both getters.
        this.name = "";
        this.payload = ByteSequence.EMPTY;
    }

    @Override
    public final Object dynamicMethod(zzifl method, LiteMessage message) {
        int ordinal = method.ordinal();
        // Ordinal 0 returns the byte 1 for every instance.
        if (ordinal == 0) return (byte) 1;
        if (ordinal == 2) {
            Object[] objects = {"", "", "", ""};
            ProtoTimestampMessage protoTimestampMessage = DEFAULT_INSTANCE;
            return new MessageSchemaInfo(protoTimestampMessage, "", objects);
        } else if (ordinal == 3) {
            return new ProtoTimestampMessage();
        } else if (ordinal == 4) {
            return new TimestampMessageBuilder(DEFAULT_INSTANCE);
        } else if (ordinal == 5) {
            return DEFAULT_INSTANCE;
        } else if (ordinal == 6) {
            MessageParser parser = PARSER;
            // The volatile PARSER is rechecked under the class lock, so only one DefaultParser is
            // ever stored.
            if (parser == null) {
                synchronized (ProtoTimestampMessage.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new DefaultParser(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }
            return parser;
        } else {
            // Any unhandled ordinal raises NullPointerException.
            throw null;
        }
    }
}
