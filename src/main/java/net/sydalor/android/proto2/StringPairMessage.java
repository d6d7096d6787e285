/*
 * A generated-style message with two string fields. A default instance is created and registered
 * when the class loads. dynamicMethod gives the message runtime, by index, a marker byte, message
 * info, new instances, a parser holder, the default instance or a shared parser created on first
 * use. The constructor sets both fields, so the getters never return null on a new instance.
 */
package net.sydalor.android.proto2;

public final class StringPairMessage extends GeneratedMessage {
    private static volatile MessageParser parser;

    private static final StringPairMessage defaultInstance;

    private int bitField;

    private String first;

    private String second;

    static {
        StringPairMessage instance = new StringPairMessage();
        defaultInstance = instance;
        // Registration lets GeneratedMessage look up this default instance by its class.
        GeneratedMessage.registerDefaultInstance(StringPairMessage.class, instance);
    }

    public StringPairMessage() {
        super();
        this.first = "";
        this.second = "";
    }

    // Dispatches the generated-message operations by their 1-based method index.
    @Override  // net.sydalor.android.proto2.GeneratedMessage
    public final Object dynamicMethod(int method) {
        // Subtracting one maps indexes 1, 3, 4, 5, 6 and 7 to the cases below. Index 2 and any
        // other value reach throw null, which raises NullPointerException.
        switch(method - 1) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                Object[] objects = new Object[]{"", "", ""};
                return new RawMessageInfo(StringPairMessage.defaultInstance, "", ((Object[])objects));
            }
            case 3: {
                // Index 4 gives a fresh instance, while index 6 returns the one shared default
                // instance instead.
                return new StringPairMessage();
            }
            case 4: {
                return new ParserHolder(StringPairMessage.defaultInstance);
            }
            case 5: {
                return StringPairMessage.defaultInstance;
            }
            case 6: {
                // Double-checked locking: the volatile field lets later calls skip the lock. The
                // second read inside the lock stops two threads that both saw null from each
                // storing their own parser.
                Object result = StringPairMessage.parser;
                if(result == null) {
                    Class lockClass = StringPairMessage.class;
                    synchronized(lockClass) {
                        result = StringPairMessage.parser;
                        if(((MessageParser)result) == null) {
                            result = new LazyMessageParser(StringPairMessage.defaultInstance);
                            StringPairMessage.parser = ((MessageParser)result);
                        }
                    }

                    return ((MessageParser)result);
                }

                return result;
            }
        }

        throw null;
    }

    public final String getFirst() {
        return this.first;
    }

    public final String getSecond() {
        return this.second;
    }
}
