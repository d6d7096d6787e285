/*
 * Message type whose dynamicMethod dispatches on the ordinal of the requested operation. Depending
 * on the ordinal it returns an initialization flag, schema info, a fresh instance, a builder, the
 * shared default instance or a parser that is created lazily. The static block builds the default
 * instance and registers it with the base class under this class.
 */
package net.sydalor.android.ads4;

import com.google.android.gms.internal.ads.zzbil$zzq;
import com.google.android.gms.internal.ads.zzifl;

public final class ConfigMessage extends ProtoMessage {
    public static final int STATE_NEW = 1;
    public static final int STATE_OLD = 2;
    private static volatile MessageParser parser;
    private static final ConfigMessage DEFAULT_INSTANCE;

    static {
        ConfigMessage defaultInstance = new ConfigMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(ConfigMessage.class, defaultInstance);
    }

    public ConfigMessage() {
    }

    private int bitField;

    private ConfigDetails details;

    /**
     * Defaults to 1000 until another value is set.
     */
    private int timeoutMillis = 1000;

    @java.lang.Override
    public final java.lang.Object dynamicMethod(
            zzifl method, ProtoMessage arg) {
        // Only ordinals 0 and 2 through 6 are handled; any other ordinal, such as 1, falls through
        // to the throw below.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new java.lang.Object[] {
                        "",
                        "",
                        zzbil$zzq.zze(),
                        "",
                };
                ProtoRawInfo message = new ProtoRawInfo(DEFAULT_INSTANCE, "", objects);

                return message;
            case 3:
                return new ConfigMessage();
            case 4:
                return new ConfigMessageBuilder(
                        DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;

            case 6:
                // Double-checked locking on the volatile field: the field is read once without the
                // lock, then read again under the class lock, so only one ParserWrapper is ever
                // published.
                MessageParser parser = ConfigMessage.parser;
                if (parser == null) {
                    synchronized (ConfigMessage.class) {
                        parser = ConfigMessage.parser;
                        if (parser == null) {
                            parser = new ParserWrapper(DEFAULT_INSTANCE);
                            ConfigMessage.parser = parser;
                        }
                    }
                }
                return parser;
        }
        // Throwing null raises a NullPointerException for any unhandled ordinal.
        throw null;
    }
}
