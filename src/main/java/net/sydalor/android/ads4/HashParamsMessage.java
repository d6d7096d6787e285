/*
 * Protocol-buffer message with a single int version field, built around one shared default
 * instance. dynamicMethod answers the base class by ordinal, handing out that default, new
 * instances, builders and a lazily created parser.
 */
package net.sydalor.android.ads4;

import com.google.android.gms.internal.ads.zzifl;

public final class HashParamsMessage extends ProtoMessage {
    private static volatile MessageParser PARSER;
    private static final HashParamsMessage DEFAULT_INSTANCE = new HashParamsMessage();
    private int version_;

    static {
        // Static initializers run in textual order, so this runs after DEFAULT_INSTANCE is
        // assigned; placed above that field, it would register null.
        ProtoMessage.registerDefaultInstance(HashParamsMessage.class, DEFAULT_INSTANCE);
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static HashParamsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getVersion() {
        return this.version_;
    }

    public final void setVersion(int value) {
        this.version_ = value;
    }

    @Override
    public final Object dynamicMethod(zzifl method, ProtoMessage message) {
        // Ordinal 0 returns byte 1, 2 the raw message info, 3 a new empty message, 4 a builder
        // over the default, 5 the default and 6 the parser; ordinal 1 and any other value reach
        // throw null, which raises NullPointerException.
        int ordinal = method.ordinal();
        if (ordinal == 0) {
            return Byte.valueOf((byte) 1);
        }
        if (ordinal == 2) {
            Object[] objArr = new Object[1];
            objArr[0] = "";
            return new ProtoRawInfo(DEFAULT_INSTANCE, "", objArr);
        }
        if (ordinal == 3) {
            return new HashParamsMessage();
        }
        if (ordinal == 4) {
            return new MessageBuilder(DEFAULT_INSTANCE);
        }
        if (ordinal != 5) {
            if (ordinal != 6) {
                throw null;
            }
            // The volatile read skips the lock once the parser exists, and the second read inside
            // the lock stops two racing threads from each creating one.
            MessageParser messageParser = PARSER;
            if (messageParser == null) {
                synchronized (HashParamsMessage.class) {
                    messageParser = PARSER;
                    if (messageParser == null) {
                        messageParser = new ParserWrapper(DEFAULT_INSTANCE);
                        PARSER = messageParser;
                    }
                }
            }
            return messageParser;
        }
        return DEFAULT_INSTANCE;
    }
}
