/*
 * A protobuf-style message carrying a duration in milliseconds and a mode, with bitField0
 * recording which of the two has been set. One shared DEFAULT_INSTANCE is registered with
 * ProtoMessage when the class loads, and dynamicMethod answers the base class's requests by
 * ordinal.
 */
package net.sydalor.android.ads4;

import com.google.android.gms.internal.ads.zzifl;

public final class AdConfigMessage extends ProtoMessage {
    private static final AdConfigMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    /**
     * Bit 1 of bitField0 means this was set, and bit 2 means mode_ was set.
     */
    private long durationMillis_;
    private int mode_;
    private int bitField0;

    static {
        AdConfigMessage defaultInstance = new AdConfigMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(AdConfigMessage.class, defaultInstance);
    }

    public final void setDurationMillis(long j) {
        this.bitField0 |= 1;
        this.durationMillis_ = j;
    }

    // Stores the enum value shifted down by one.
    public final void setMode(int i) {
        // For example, setMode(3) stores 2 here and then ORs 2 into bitField0.
        this.mode_ = i - 1;
        this.bitField0 |= 2;
    }

    @Override
    public final Object dynamicMethod(zzifl method, ProtoMessage protoMessageO) {
        // Ordinal 0 returns byte 1 and ordinal 2 returns the field layout; ordinals 3 to 6 return
        // a new message, a builder, the default instance or the parser; every other ordinal
        // throws.
        int ordinal = method.ordinal();
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal != 2) {
            if (ordinal == 3) {
                return new AdConfigMessage();
            }
            if (ordinal == 4) {
                return new AdConfigBuilder(DEFAULT_INSTANCE);
            }
            if (ordinal == 5) {
                return DEFAULT_INSTANCE;
            }
            if (ordinal != 6) {
                throw null;
            }
            // PARSER is volatile and is checked again inside the class lock, so two threads racing
            // here still end up sharing one ParserWrapper.
            MessageParser messageParser = PARSER;
            if (messageParser == null) {
                synchronized (AdConfigMessage.class) {
                    messageParser = PARSER;
                    if (messageParser == null) {
                        messageParser = new ParserWrapper(DEFAULT_INSTANCE);
                        PARSER = messageParser;
                    }
                }
            }
            return messageParser;
        }
        // The layout is always described against DEFAULT_INSTANCE, and MODE_VERIFIER is passed
        // along with the two fields.
        Object[] objArr = {"", "", "", FieldVerifiers.MODE_VERIFIER};
        AdConfigMessage adConfigMessage = DEFAULT_INSTANCE;
        return new ProtoRawInfo(adConfigMessage, "", objArr);
    }

    public static AdConfigBuilder newBuilder() {
        return (AdConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }
}
