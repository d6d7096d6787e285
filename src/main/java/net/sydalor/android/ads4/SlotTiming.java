/*
 * Protocol-buffer style message carrying start and duration values in milliseconds, a byte
 * payload, an optional TimingConfig and a bit field. As with ItemList, a default instance is
 * registered in a static block, and dynamicMethod serves instances, builders and a shared parser
 * from it.
 */
package net.sydalor.android.ads4;

import com.google.android.gms.internal.ads.zzifl;

public final class SlotTiming extends ProtoMessage {
    private static final SlotTiming DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField;
    private TimingConfig config;
    private long durationMillis;
    /**
     * The payload starts as ByteSequence.EMPTY rather than null, so getPayload on an instance that
     * has not been filled in returns that empty sequence.
     */
    private ByteSequence payload = ByteSequence.EMPTY;
    private long startMillis;

    static {
        SlotTiming instance = new SlotTiming();
        DEFAULT_INSTANCE = instance;
        ProtoMessage.registerDefaultInstance(SlotTiming.class, instance);
    }

    public SlotTiming() {
    }

    public static SlotTiming getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final TimingConfig getConfig() {
        TimingConfig configValue = this.config;
        // A missing config yields TimingConfig's default instance, so callers need no null check.
        return configValue == null ? TimingConfig.getDefaultInstance() : configValue;
    }

    @Override // net.sydalor.android.ads4.ProtoMessage
    public final Object dynamicMethod(zzifl methodToInvoke, ProtoMessage other) {
        MessageParser protParser;
        // Same ordinal mapping as ItemList: 0 gives byte 1, 2 raw info, 3 a new instance, 4 a
        // SlotTimingBuilder, 5 the default instance, 6 the parser; other ordinals throw a
        // NullPointerException via throw null.
        int methodNum = methodToInvoke.ordinal();
        if (methodNum != 0) {
            if (methodNum != 2) {
                if (methodNum == 3) {
                    return new SlotTiming();
                }
                if (methodNum == 4) {
                    return new SlotTimingBuilder(DEFAULT_INSTANCE);
                }
                if (methodNum == 5) {
                    return DEFAULT_INSTANCE;
                }
                if (methodNum == 6) {
                    MessageParser protParser2 = PARSER;
                    if (protParser2 == null) {
                        synchronized (SlotTiming.class) {
                            protParser = PARSER;
                            if (protParser == null) {
                                protParser = new ParserWrapper(DEFAULT_INSTANCE);
                                PARSER = protParser;
                            }
                        }
                        return protParser;
                    }
                    return protParser2;
                }
                throw null;
            }
            return new ProtoRawInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
        }
        return (byte) 1;
    }

    public final ByteSequence getPayload() {
        return this.payload;
    }

    public final long getStartMillis() {
        return this.startMillis;
    }
}
