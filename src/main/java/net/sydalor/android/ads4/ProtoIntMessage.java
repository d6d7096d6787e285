/*
 * Protobuf-lite style message holding a single int. The static initializer creates the default
 * instance and registers it with LiteMessage. dynamicMethod answers runtime requests by ordinal:
 * the initialization byte, schema info, a new instance, a builder, the default instance and a
 * lazily created parser.
 */
package net.sydalor.android.ads4;

import com.google.android.gms.internal.ads.zzifl;

public final class ProtoIntMessage extends LiteMessage {
    private int value;
    private static final ProtoIntMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    static {
        ProtoIntMessage protoIntMessage = new ProtoIntMessage();
        DEFAULT_INSTANCE = protoIntMessage;
        LiteMessage.registerDefaultInstance(ProtoIntMessage.class, protoIntMessage);
    }

    public static final IntMessageBuilder newBuilder() {
        return (IntMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoIntMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getValue() {
        return this.value;
    }

    public final void setValue(int value) {
        this.value = value;
    }

    @Override
    public final Object dynamicMethod(zzifl method, LiteMessage message) {
        int ordinal = method.ordinal();
        // Ordinal 0 returns the byte 1 for every instance; ordinal 1 is not handled and falls
        // through to the final throw.
        if (ordinal == 0) return (byte) 1;
        if (ordinal == 2) {
            Object[] objects = {""};
            ProtoIntMessage protoIntMessage = DEFAULT_INSTANCE;
            return new MessageSchemaInfo(protoIntMessage, "", objects);
        } else if (ordinal == 3) {
            return new ProtoIntMessage();
        } else if (ordinal == 4) {
            return new IntMessageBuilder(DEFAULT_INSTANCE);
        } else if (ordinal == 5) {
            return DEFAULT_INSTANCE;
        } else if (ordinal == 6) {
            MessageParser parser = PARSER;
            // Double-checked locking: the volatile PARSER is read without the lock and again
            // inside it, so concurrent first calls create a single DefaultParser.
            if (parser == null) {
                synchronized (ProtoIntMessage.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new DefaultParser(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }
            return parser;
        } else {
            // Any unhandled ordinal ends here, and throw null raises NullPointerException.
            throw null;
        }
    }
}
