/*
 * A message type whose generic invoke dispatch supplies its schema, new instances, builders, the
 * shared default instance and a lazily created parser. The default instance is registered with
 * MessageBase when the class loads, so it is available before any invoke call.
 */
package net.sydalor.android.proto2;

public final class ConfigMessage extends MessageBase {
    private static volatile MessageParser parser;
    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
    private int flags;
    /**
     * Every new instance starts from these field values, and flags starts at zero.
     */
    private int initialDelay_ = 14;
    private int backoffSeconds_ = 11;
    private int maxDelaySeconds_ = 60;
    private int jitterSeconds_ = 13;
    private int retryLimit_ = 11;

    static {
        MessageBase.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object invoke(int methodToInvoke) {
        // The switch is offset by one. For example, methodToInvoke 1 reaches case 0 and returns
        // byte 1, and 7 reaches case 6 and returns the parser.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
            case 3:
                return new ConfigMessage();
            case 4:
                return new ConfigMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile field is read once without the lock and
                // again inside it. This way only one parser is created, even when several threads
                // arrive here at the same time.
                MessageParser parser2 = parser;
                if (parser2 == null) {
                    synchronized (ConfigMessage.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new LazyMessageParser(DEFAULT_INSTANCE);
                            parser = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw null;
        }
    }
}
