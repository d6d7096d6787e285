/*
 * Message class holding a cache interval, an enabled flag, two enum-checked int fields and a bit
 * field. One default instance is built and registered with ProtoMessage when the class loads.
 * dispatchMethod answers runtime requests by the ordinal of its zzifl argument: an init marker,
 * schema info, a fresh instance, a ProtoInstanceWrapper, the default instance or a shared parser.
 */
package net.sydalor.android.ads4;

import com.google.android.gms.internal.ads.zzifl;

public final class ProtoSettings extends ProtoMessage {
    private static volatile MessageParser PARSER;
    private static final ProtoSettings defaultInstance;

    private long cacheInterval;
    private boolean enabled;
    private int blacklist;
    private int whitelist;
    private int bitField;

    public ProtoSettings() {
    }

    static {
        ProtoSettings instance = new ProtoSettings();
        defaultInstance = instance;
        ProtoMessage.registerDefaultInstance(ProtoSettings.class, instance);
    }

    @Override
    public final Object dispatchMethod(zzifl method, ProtoMessage arg) {
        switch (method.ordinal()) {
            case 0:
                // Ordinal 0 returns the byte 1.
                return (byte) 1;
            case 2:
                // Field descriptors are paired with the two verifiers that check the blacklist and
                // whitelist values.
                Object[] info = new Object[]{
                        "",
                        "",
                        EnumVerifiers.blacklistVerifier,
                        "",
                        EnumVerifiers.whitelistVerifier,
                        "",
                        ""
                };
                return new ProtoRawInfo(defaultInstance, "", info);
            case 3:
                return new ProtoSettings();
            case 4:
                return new ProtoInstanceWrapper(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked locking: PARSER is volatile and read once outside the lock, and
                // only a caller that still finds it null under the class lock creates it, so all
                // callers share one parser.
                final MessageParser local_parser = PARSER;
                if (local_parser == null) {
                    synchronized (ProtoSettings.class) {
                        if (PARSER == null) {
                            PARSER = new ParserWrapper(defaultInstance);
                        }
                        return PARSER;
                    }
                }
                return local_parser;
        }
        // Ordinal 1 and any ordinal above 6 reach here, and throw null raises a
        // NullPointerException.
        throw null;
    }
}
