/*
 * Protocol-buffer message holding a bit field and a millisecond timeout timestamp, with one
 * registered default instance. dynamicMethod serves that default, new instances, MessageBuilder3
 * builders and a lazily created parser by ordinal.
 */
package net.sydalor.android.ads4;

import com.google.android.gms.internal.ads.zzifl;

public final class TimeoutMessage extends ProtoMessage {
    private static volatile MessageParser PARSER;
    private static final TimeoutMessage DEFAULT_INSTANCE = new TimeoutMessage();
    private int bitField0_;
    /**
     * Starts at -1, so a message whose timestamp was never set reads as -1 rather than 0.
     */
    private long timeoutTimestampMs_ = -1L;

    static {
        ProtoMessage.registerDefaultInstance(TimeoutMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(zzifl method, ProtoMessage message) {
        int ordinal = method.ordinal();
        if (ordinal == 0) {
            return Byte.valueOf((byte) 1);
        }
        if (ordinal == 2) {
            Object[] objArr = new Object[2];
            objArr[0] = "";
            objArr[1] = "";
            return new ProtoRawInfo(DEFAULT_INSTANCE, "", objArr);
        }
        if (ordinal == 3) {
            return new TimeoutMessage();
        }
        if (ordinal == 4) {
            return new MessageBuilder3(DEFAULT_INSTANCE);
        }
        if (ordinal != 5) {
            if (ordinal != 6) {
                // Ordinal 1 and any value not handled above end in throw null, which raises
                // NullPointerException.
                throw null;
            }
            MessageParser messageParser = PARSER;
            if (messageParser == null) {
                // A second read under the class lock ensures only one parser is created when
                // threads race past the first null check.
                synchronized (TimeoutMessage.class) {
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
