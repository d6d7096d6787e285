/*
 * Message class in generated style with four list fields, a flag bit and a boolean, all read
 * through getters. Class loading builds one shared default instance and registers it with
 * GeneratedMessage. The dynamicMethod method gives, by integer code, an initialization byte, the
 * schema info, a new instance, a parser holder, the default instance or a parser created once.
 * Every list field starts out holding the same empty list object.
 */
package net.sydalor.android.proto2;

import java.util.List;

public final class ConfigMessage2 extends GeneratedMessage {
    private static final ConfigMessage2 DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    /**
     * Bit 0 is the only bit read, by hasFlag.
     */
    private int bitField0;
    private boolean enabled;
    private MessageLite fourthList;
    private MessageLite firstList;
    private MessageLite secondList;
    private MessageLite thirdList;

    static {
        ConfigMessage2 defaultInstance = new ConfigMessage2();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(ConfigMessage2.class, defaultInstance);
    }

    public ConfigMessage2() {
        // The chained assignments leave all four list fields pointing at the one
        // ProtoArrayList.EMPTY_LIST object.
        this.firstList = ProtoArrayList.EMPTY_LIST;
        this.secondList = this.firstList;
        this.thirdList = this.secondList;
        this.fourthList = this.thirdList;
    }

    public static ConfigMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The code is shifted down by one, so method 1 maps to case 0 and method 7 to case 6,
        // which returns the parser. Method 2 (case 1) and any code outside 1 to 7 reach throw
        // null, which raises a NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = { "", "", ConfigEntry.class, "", ConfigSection.class, "", ConfigRule.class, "", "", ConfigEntry.class };
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ConfigMessage2();
            case 4:
                return new ParserHolder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: PARSER is volatile and is read once without the lock,
                // then read again under the class lock, so concurrent callers store and share one
                // LazyMessageParser.
                MessageParser lazyParser = PARSER;
                if (lazyParser == null) {
                    synchronized (ConfigMessage2.class) {
                        lazyParser = PARSER;
                        if (lazyParser == null) {
                            lazyParser = new LazyMessageParser(DEFAULT_INSTANCE);
                            PARSER = lazyParser;
                        }
                    }
                }
                return lazyParser;
            default:
                throw null;
        }
    }

    public final List getFirstList() {
        return this.firstList;
    }

    public final List getSecondList() {
        return this.secondList;
    }

    public final List getThirdList() {
        return this.thirdList;
    }

    /**
     * True only when bit 0 of bitField0 is set.
     */
    public final boolean hasFlag() {
        return (this.bitField0 & 1) != 0;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    /**
     * Unlike the other three list getters, this one returns the field as a MessageLite, not as a
     * List.
     */
    public final MessageLite getFourthList() {
        return this.fourthList;
    }
}
