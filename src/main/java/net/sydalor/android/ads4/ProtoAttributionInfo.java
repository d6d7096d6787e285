/*
 * Protobuf-lite style message with a string value and a list of entries, both starting empty.
 * dynamicMethod answers the runtime by ordinal: an initialized marker of 1, schema info built on
 * the shared default instance, a new instance, a builder, the default instance itself, or a parser
 * created once. The static block creates and registers the default instance when the class
 * initializes.
 */
package net.sydalor.android.ads4;

import com.google.android.gms.internal.ads.zzifl;

public final class ProtoAttributionInfo extends ProtoMessage {

    public ProtoAttributionInfo() {
        this.value = "";
        this.entries = ArrayProtoList.EMPTY;
    }

    private static volatile MessageParser PARSER;

    /**
     * Shared by the schema info, builder and parser. It is set in the static block.
     */
    private static final ProtoAttributionInfo DEFAULT_INSTANCE;

    private int bitField;

    private String value;

    private ProtoList entries;

    @Override
    public final Object dynamicMethod(zzifl method, ProtoMessage protoMessage) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", AdConfigProto.class});
            case 3:
                return new ProtoAttributionInfo();
            case 4:
                return new ProtoFieldSet(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking. PARSER is volatile, so the re-read under the class lock
                // sees a parser stored by another thread, and only one parser is ever stored.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoAttributionInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserWrapper(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    static {
        ProtoAttributionInfo defaultInstance = new ProtoAttributionInfo();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(ProtoAttributionInfo.class, defaultInstance);
    }
}
