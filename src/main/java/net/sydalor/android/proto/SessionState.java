/*
 * Message type combining an AdRequest, a session context, session device info and an int status_,
 * with bitField0; its six-entry schema array ends with EnumVerifiers.STATUS_VERIFIER, and its
 * builders are FieldBuilders.
 */
package net.sydalor.android.proto;

public final class SessionState extends ProtoMessage {
    private static final SessionState DEFAULT_INSTANCE = new SessionState();
    private AdRequest adRequest_;
    private int bitField0;
    private SessionContext context_;
    private SessionDeviceInfo deviceInfo_;
    private int status_;

    public SessionState() {
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", EnumVerifiers.STATUS_VERIFIER});
            case 3:
                return new SessionState();
            case 4:
                return new FieldBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        ProtoMessage.registerDefaultInstance(SessionState.class, DEFAULT_INSTANCE);
    }
}
