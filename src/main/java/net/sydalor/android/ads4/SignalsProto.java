/*
 * A protocol-buffer-style message with two list fields, both starting as the shared empty list,
 * handled through one dispatch method keyed on the ordinal of a zzifl operation. Its default
 * instance is created and registered at class load. parseFrom decodes bytes against that default.
 * The dispatch method builds new instances and wrappers from the default and lazily creates one
 * shared parser.
 */
package net.sydalor.android.ads4;

import com.google.android.gms.internal.ads.zzifl;
import com.google.android.gms.internal.ads.zzige;

public final class SignalsProto extends ProtoMessage {
    private static volatile MessageParser parser;

    private FieldList elements = EmptyFieldList.EMPTY;
    private FieldList extraElements = EmptyFieldList.EMPTY;
    private static final SignalsProto defaultInstance;

    static {
        SignalsProto message = new SignalsProto();
        defaultInstance = message;
        ProtoMessage.registerDefaultInstance(SignalsProto.class, message);
    }

    /**
     * Throws zzige when the bytes cannot be parsed, and passes the registry through to the parse.
     */
    public static SignalsProto parseFrom(byte[] bytes, ExtensionRegistry registry) throws zzige {
        return (SignalsProto) ProtoMessage.parseMessage(defaultInstance, bytes, registry);
    }

    @Override
    public final Object dynamicMethod(zzifl operation, ProtoMessage extra) {
        int ordinal = operation.ordinal();
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 2) {
            Object[] defaults = {"", ""};
            return new ProtoRawInfo(defaultInstance, "", defaults);
        }
        if (ordinal == 3) {
            return new SignalsProto();
        }
        if (ordinal == 4) {
            return new ProtoInstanceWrapper(defaultInstance);
        }
        if (ordinal == 5) {
            return defaultInstance;
        }
        if (ordinal != 6) {
            // Any ordinal other than 0 or 2 through 6, such as 1, ends in a NullPointerException
            // from throw null.
            throw null;
        }
        // Lazily creates the shared parser with double-checked locking.
        MessageParser result = parser;
        if (result == null) {
            Class cls = SignalsProto.class;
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
