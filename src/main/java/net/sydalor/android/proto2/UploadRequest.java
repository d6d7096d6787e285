/*
 * Message class in generated style with a list of string entries, a name and a flag bit. Class
 * loading builds one shared default instance and registers it with GeneratedMessage. The
 * dynamicMethod method gives, by integer code, an initialization byte, the schema info, a new
 * instance, a message factory, the default instance or a parser created once. The entries list is
 * copied on the first write, so a list that is not mutable is never changed in place.
 */
package net.sydalor.android.proto2;

import java.util.List;

import net.sydalor.android.protoutil.ProtoLists;

public final class UploadRequest extends GeneratedMessage {
    private static final UploadRequest DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    /**
     * Bit 0 is set by clearName.
     */
    private int bitField0;
    private MessageLite entries;
    private String name;

    static {
        UploadRequest defaultInstance = new UploadRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(UploadRequest.class, defaultInstance);
    }

    public UploadRequest() {
        // New instances start with the shared empty list and an empty name.
        this.entries = ProtoArrayList.EMPTY_LIST;
        this.name = "";
    }

    public static UploadRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The code is shifted by one, so method 1 maps to case 0 and method 7 to case 6; method 2
        // and any code outside 1 to 7 reach throw null, which raises a NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = { "", "", "" };
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new UploadRequest();
            case 4:
                return new MessageFactory(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER, so concurrent callers create and
                // share one LazyMessageParser.
                MessageParser lazyParser = PARSER;
                if (lazyParser == null) {
                    synchronized (UploadRequest.class) {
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

    public final List getEntriesList() {
        return this.entries;
    }

    /**
     * A list whose isMutable flag is false is swapped for a mutable copy before adding, so for
     * example the first add on a new instance copies the shared empty list instead of writing into
     * it.
     */
    public final void addEntries(String value) {
        MessageLite list = this.entries;
        if (!((BaseList) list).isMutable) {
            this.entries = ProtoLists.mutableCopyOf(list);
        }
        this.entries.add(value);
    }

    /**
     * The argument is ignored: bit 0 is set and the name is reset to the empty string.
     */
    public final void clearName(String unused) {
        this.bitField0 |= 1;
        this.name = "";
    }
}
