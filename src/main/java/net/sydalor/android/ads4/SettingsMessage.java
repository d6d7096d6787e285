/*
 * Message class holding a name, a list of post values and three timeouts that default to 1000. A
 * shared default instance is registered at class load. dynamicMethod answers requests by ordinal,
 * returning new instances, builders, schema info, the default instance or a lazily created parser.
 */
package net.sydalor.android.ads4;

import com.google.android.gms.internal.ads.zzbil$zzq;
import com.google.android.gms.internal.ads.zzifl;

public final class SettingsMessage extends ProtoMessage {
    public static final int FIELD_ONE = 1;
    public static final int FIELD_TWO = 2;
    public static final int FIELD_THREE = 3;
    public static final int FIELD_FOUR = 4;
    public static final int FIELD_FIVE = 5;
    private static final SettingsMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0_;
    private int connectTimeout_ = 1000;
    private String name_ = "";
    private ProtoList postValues_ = ProtoArrayList.EMPTY;
    private int readTimeout_ = 1000;
    private int writeTimeout_ = 1000;

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final void setName(String name) {
        // getClass on a null name throws NullPointerException before any state changes.
        name.getClass();
        // Bit 1 of bitField0_ records that the name was set.
        bitField0_ |= 1;
        this.name_ = name;
    }

    @Override
    public final Object dynamicMethod(zzifl method, ProtoMessage other) {
        // Ordinal 0 answers with byte 1. Ordinals 2 to 6 return schema info, a new message, a
        // builder, the default instance and the parser, in that order. Ordinal 1 and any other
        // ordinal throw.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] objects = new Object[]{"", "", "", postvalues.class, "", zzbil$zzq.zze(), "", zzbil$zzq.zze(), "", zzbil$zzq.zze()};
                String info = "";
                return new ProtoRawInfo(DEFAULT_INSTANCE, info, objects);
            case 3:
                return new SettingsMessage();
            case 4:
                return new SettingsMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile PARSER is read once without the lock, then read again inside it, so
                // only one ParserWrapper is ever stored even when threads race.
                MessageParser parser = PARSER;
                if (parser == null) {
                    MessageParser created;
                    synchronized (SettingsMessage.class) {
                        created = PARSER;
                        if (created == null) {
                            created = new ParserWrapper(DEFAULT_INSTANCE);
                            PARSER = created;
                        }
                    }

                    return created;
                }

                return parser;
        }
    }

    static {
        // Runs once, at class initialization, so the default instance exists before dynamicMethod
        // can return it.
        SettingsMessage instance = new SettingsMessage();
        DEFAULT_INSTANCE = instance;
        ProtoMessage.registerDefaultInstance(SettingsMessage.class, instance);
    }
}
