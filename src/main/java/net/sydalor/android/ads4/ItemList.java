/*
 * Protocol-buffer style message holding a repeated list of ListItem values. A static block creates
 * the default instance and registers it with ProtoMessage; newBuilder and dynamicMethod hand out
 * builders, instances and a parser, all based on that default instance.
 */
package net.sydalor.android.ads4;

import com.google.android.gms.internal.ads.zzifl;

public final class ItemList extends ProtoMessage {
    public static final int ITEMS_FIELD_NUMBER = 1;
    private static final ItemList DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private ProtoList items = ArrayProtoList.EMPTY;

    static {
        ItemList instance = new ItemList();
        DEFAULT_INSTANCE = instance;
        ProtoMessage.registerDefaultInstance(ItemList.class, instance);
    }

    public ItemList() {
    }

    public static ItemListBuilder newBuilder() {
        return (ItemListBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Copy-on-write: if the current list is not mutable it is replaced by a copy whose capacity is
     * twice its size, e.g. 3 items gives capacity 6 and an empty list gives 0, and the item is
     * added to that copy.
     */
    public final void addItem(ListItem item) {
        ProtoList list = this.items;
        if (!((AbstractProtoList) list).isMutable) {
            int size = list.size();
            this.items = list.copyWithCapacity(size + size);
        }
        this.items.add(item);
    }

    @Override // net.sydalor.android.ads4.ProtoMessage
    public final Object dynamicMethod(zzifl methodToInvoke, ProtoMessage other) {
        MessageParser protParser;
        // Dispatch by ordinal: 0 returns byte 1, 2 the raw message info, 3 a new instance, 4 a
        // builder, 5 the default instance, 6 the parser; any other ordinal reaches throw null,
        // which raises a NullPointerException.
        int methodNum = methodToInvoke.ordinal();
        if (methodNum != 0) {
            if (methodNum != 2) {
                if (methodNum == 3) {
                    return new ItemList();
                }
                if (methodNum == 4) {
                    return new ItemListBuilder(DEFAULT_INSTANCE);
                }
                if (methodNum == 5) {
                    return DEFAULT_INSTANCE;
                }
                if (methodNum == 6) {
                    MessageParser protParser2 = PARSER;
                    if (protParser2 == null) {
                        // Double-checked locking on the volatile PARSER, so concurrent first calls
                        // create only one ParserWrapper.
                        synchronized (ItemList.class) {
                            protParser = PARSER;
                            if (protParser == null) {
                                protParser = new ParserWrapper(DEFAULT_INSTANCE);
                                PARSER = protParser;
                            }
                        }
                        return protParser;
                    }
                    return protParser2;
                }
                throw null;
            }
            return new ProtoRawInfo(DEFAULT_INSTANCE, "", new Object[]{"", ListItem.class});
        }
        return (byte) 1;
    }
}
