/*
 * A protocol-buffer-style message holding flag bits, two integers and a string. Its behaviour runs
 * through one dispatch method keyed on the ordinal of a zzifl operation. A shared default instance
 * is built and registered once when the class loads. The dispatch method hands that default back,
 * builds fresh instances or field sets from it, and lazily creates one parser shared by every
 * caller.
 */
package net.sydalor.android.ads4;

import com.google.android.gms.internal.ads.zzifl;

public final class AdConfigProto extends ProtoMessage {
    /**
     * Volatile so that the double-checked read in dynamicMethod sees a fully built parser
     * published by another thread.
     */
    private static volatile MessageParser parser;

    private int flags;
    private int firstValue;
    private int secondValue;
    private String text = "";
    private static final AdConfigProto defaultInstance;

    static {
        AdConfigProto message = new AdConfigProto();
        defaultInstance = message;
        ProtoMessage.registerDefaultInstance(AdConfigProto.class, message);
    }

    @Override
    public final Object dynamicMethod(zzifl operation, ProtoMessage extra) {
        int ordinal = operation.ordinal();
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 2) {
            Object[] defaults = {"", "", "", EnumVerifiers.DEFAULT, ""};
            return new ProtoRawInfo(defaultInstance,
                    "", defaults);
        }
        if (ordinal == 3) {
            return new AdConfigProto();
        }
        if (ordinal == 4) {
            return new ProtoFieldSet(defaultInstance);
        }
        if (ordinal == 5) {
            return defaultInstance;
        }
        if (ordinal != 6) {
            throw null;
        }
        // Lazily creates the shared parser with double-checked locking.
        MessageParser result = parser;
        if (result == null) {
            Class cls = AdConfigProto.class;
            synchronized (cls) {
                result = parser;
                if (result == null) {
                    result = new ParserWrapper(defaultInstance);
                    parser = result;
                }
            }
        }
        return result;
    }
}
