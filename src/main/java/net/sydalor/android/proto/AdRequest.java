/*
 * Message type whose one declared field is a tag list, starting as the shared TagArrayList.EMPTY.
 * dynamicMethod answers the ProtoMessage base by request number.
 */
package net.sydalor.android.proto;

public final class AdRequest extends ProtoMessage {
    private static final AdRequest DEFAULT_INSTANCE = new AdRequest();
    private TagList tags_ = TagArrayList.EMPTY;

    public AdRequest() {
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", EnumVerifiers.TAGS_VERIFIER});
            case 3:
                return new AdRequest();
            case 4:
                return new FieldBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        ProtoMessage.registerDefaultInstance(AdRequest.class, DEFAULT_INSTANCE);
    }
}
