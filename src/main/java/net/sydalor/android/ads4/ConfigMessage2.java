/*
 * A generated-style proto message with three boolean fields and an int field. Loading the class
 * creates its default instance and registers it with ProtoMessage. dynamicMethod answers operation
 * requests by ordinal, returning the default instance, a new instance, a builder, schema info or a
 * lazily created shared parser.
 */
package net.sydalor.android.ads4;

import com.google.android.gms.internal.ads.zzifl;

public final class ConfigMessage2 extends ProtoMessage {
    private boolean active;
    private boolean enabled;
    private boolean ready;
    private int version;

    static {
        // This assignment stands because the field declared below has no initializer of its own to
        // overwrite it.
        ConfigMessage2 defaultInstance = new ConfigMessage2();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(ConfigMessage2.class, defaultInstance);
    }

    private static final ConfigMessage2 DEFAULT_INSTANCE;
    /**
     * Volatile so the parser published in the locked block is seen fully built by threads that
     * read it without the lock.
     */
    private static volatile MessageParser PARSER;

    // Dispatches the generated-message operations by their ordinal
    @Override
    public final Object dynamicMethod(zzifl operation, ProtoMessage protoMessage) {
        switch (operation.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new ProtoRawInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new ConfigMessage2();
            case 4:
                return new ConfigMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked creation: a fast read without the lock, then a second check under
                // the class lock, so only one ParserWrapper is ever stored even when threads race.
                MessageParser messageParserT = PARSER;
                MessageParser messageParser = messageParserT;
                if (messageParserT == null) {
                    synchronized (ConfigMessage2.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new ParserWrapper(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                // Ordinal 1 and every ordinal above 6 end here; throwing null raises a
                // NullPointerException.
                throw null;
        }
    }
}
