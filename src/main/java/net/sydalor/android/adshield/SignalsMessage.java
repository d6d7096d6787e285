/*
 * Message holding an int bit field and an optional SignalDetail. One shared default instance is
 * registered with Message when the class loads. That instance then backs newBuilder, parseFrom and
 * dynamicMethod.
 */
package net.sydalor.android.adshield;

public final class SignalsMessage extends Message {

    private static final SignalsMessage DEFAULT_INSTANCE;
    private int bitField;
    private SignalDetail detail;

    static {
        DEFAULT_INSTANCE = new SignalsMessage();
        Message.registerDefaultInstance(SignalsMessage.class, SignalsMessage.DEFAULT_INSTANCE);
    }

    public static SignalsMessageBuilder newBuilder() {
        return (SignalsMessageBuilder) SignalsMessage.DEFAULT_INSTANCE.newBuilderForType();
    }

    /**
     * Delegates to Message.parseMessage with the default instance as the prototype for the parsed
     * result.
     */
    public static SignalsMessage parseFrom(final ByteSequence bytes, final ExtensionRegistry registry) {
        return (SignalsMessage) Message.parseMessage(SignalsMessage.DEFAULT_INSTANCE, bytes, registry);
    }

    public static void clearBitField(final SignalsMessage obj) {
        obj.bitField = 0;
    }

    /**
     * getClass() throws NullPointerException for a null detail, so this setter never stores null.
     */
    public static void setDetail(final SignalsMessage obj, final SignalDetail detail) {
        detail.getClass();
        obj.detail = detail;
    }

    @Override
    public final Object dynamicMethod(final int n) {
        switch (n - 1) {
            default: {
                return null;
            }
            case 3: {
                return new SignalsMessage();
            }
            case 2: {
                final Object[] array = { "", "" };
                return new MessageInfo(SignalsMessage.DEFAULT_INSTANCE, "", array);
            }
            case 1: {
                return null;
            }
            case 0: {
                return (byte) 1;
            }
            case 4: {
                return new SignalsMessageBuilder(SignalsMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return SignalsMessage.DEFAULT_INSTANCE;
            }
        }
    }

    public final int getBitField() {
        return bitField;
    }

    /**
     * Never returns null: an unset detail yields SignalDetail's default instance.
     */
    public final SignalDetail getDetail() {
        final SignalDetail detail = this.detail;
        if (detail == null) {
            return SignalDetail.getDefaultInstance();
        }
        return detail;
    }
}
