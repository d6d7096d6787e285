/*
 * Protobuf-lite style message with a version, an optional key info submessage and a byte payload.
 * The default instance built in the static initializer backs parseFrom, newBuilder and
 * getParserForType. dynamicMethod dispatches runtime requests by ordinal and creates its parser
 * lazily under the class lock. Bit 0 of bitField records that keyInfo was set.
 */
package net.sydalor.android.ads4;

import com.google.android.gms.internal.ads.zzifl;

public final class ProtoKeyMessage extends LiteMessage {
    /**
     * Only setKeyInfo writes this field, setting bit 0.
     */
    private int bitField;
    private int version;
    private KeyInfoMessage keyInfo;
    private ByteSequence payload;
    private static final ProtoKeyMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    public static ProtoKeyMessage parseFrom(ByteSequence bytes, ExtensionLookup extensions) {
        return (ProtoKeyMessage) LiteMessage.parseMessage(ProtoKeyMessage.DEFAULT_INSTANCE, bytes, extensions);
    }

    public static final KeyMessageBuilder newBuilder() {
        return (KeyMessageBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoKeyMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MessageParser getParserForType() {
        return DEFAULT_INSTANCE.parser();
    }

    public final int getVersion() {
        return this.version;
    }

    public final KeyInfoMessage getKeyInfo() {
        // An unset keyInfo reads as KeyInfoMessage's default instance, so this getter never
        // returns null.
        KeyInfoMessage info = this.keyInfo;
        return info == null ? KeyInfoMessage.getDefaultInstance() : info;
    }

    public final ByteSequence getPayload() {
        return this.payload;
    }

    public final void setKeyInfo(KeyInfoMessage keyInfo) {
        this.keyInfo = keyInfo;
        this.bitField |= 1;
    }

    public final void setPayload(ByteSequence payload) {
        // A null payload raises NullPointerException and keeps the previous payload; pass
        // ByteSequence.EMPTY to clear it instead.
        if (payload == null) {
            throw null;
        } else {
            this.payload = payload;
        }
    }

    public ProtoKeyMessage() {
        // Starting at ByteSequence.EMPTY, together with setPayload rejecting null, keeps
        // getPayload non-null.
        this.payload = ByteSequence.EMPTY;
    }

    @Override
    public final Object dynamicMethod(zzifl method, LiteMessage message) {
        int ordinal = method.ordinal();
        // Ordinal 0 returns the byte 1 for every instance.
        if (ordinal == 0) return (byte)1;
        if (ordinal == 2) {
            Object[] objects = {"", "", "", ""};
            ProtoKeyMessage protoKeyMessage = DEFAULT_INSTANCE;
            return new MessageSchemaInfo(protoKeyMessage, "", objects);
        } else if (ordinal == 3) {
           return new ProtoKeyMessage();
        } else if (ordinal == 4) {
            return new KeyMessageBuilder(DEFAULT_INSTANCE);
        } else if (ordinal == 5) {
            return DEFAULT_INSTANCE;
        } else if (ordinal == 6) {
            MessageParser parser = PARSER;
            // Double-checked locking on the volatile PARSER ensures a single DefaultParser even
            // when first calls race.
            if (parser == null) {
                synchronized (ProtoKeyMessage.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new DefaultParser(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }
            return parser;
        } else {
            // Any unhandled ordinal raises NullPointerException here.
            throw null;
        }
    }

    static {
        ProtoKeyMessage protoKeyMessage = new ProtoKeyMessage();
        DEFAULT_INSTANCE = protoKeyMessage;
        LiteMessage.registerDefaultInstance(ProtoKeyMessage.class, protoKeyMessage);
    }
}
