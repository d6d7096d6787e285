/*
 * Generated message holding two repeated fields, entries and options, plus flags and a revision
 * number. Both lists start as a shared empty list and are replaced by a mutable copy on the first
 * indexed set. dynamicMethod returns the message's default instance, a new instance, a builder,
 * schema info or a lazily built parser. The default instance is registered with the base class
 * when the class loads.
 */
package net.sydalor.android.proto2;

import java.util.List;

public final class RuleSet extends GeneratedMessage {
    private static final RuleSet DEFAULT_INSTANCE = new RuleSet();
    /**
     * Built lazily by dynamicMethod; volatile so the double-checked locking there publishes a
     * fully built parser.
     */
    private static volatile MessageParser PARSER;
    /**
     * Presence bits; bit 0 records whether revision was set.
     */
    private int bitField0;
    private ProtoList entries;
    private boolean enabled;
    private boolean required;
    /**
     * Both lists begin as the same shared empty list, so a set must copy before writing.
     */
    private ProtoList options = entries = ArrayProtoList.EMPTY;
    private int revision;

    static {
        GeneratedMessage.registerDefaultInstance(RuleSet.class, DEFAULT_INSTANCE);
    }

    public final RuleOption getOptionAt(int i) {
        return (RuleOption) this.options.get(i);
    }

    public final void setEntryAt(int i, RuleEntry entry) {
        ProtoList list = this.entries;
        // A list that is not mutable is replaced by a mutable copy, so the shared empty list and
        // other instances' lists are left untouched.
        if (!((BaseList) list).isMutable) {
            this.entries = net.sydalor.android.lists.ProtoLists.mutableCopy(list);
        }
        this.entries.set(i, entry);
    }

    public final void setOptionAt(int i, RuleOption option) {
        ProtoList list = this.options;
        if (!((BaseList) list).isMutable) {
            this.options = net.sydalor.android.lists.ProtoLists.mutableCopy(list);
        }
        this.options.set(i, option);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Cases are keyed on i - 1: i = 1 gives byte 1, i = 3 schema info, i = 4 a new instance, i
        // = 5 a builder, i = 6 the default instance and i = 7 the parser.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 == 3) {
                    return new RuleSet();
                }
                if (i2 == 4) {
                    return new RuleSetBuilder(DEFAULT_INSTANCE);
                }
                if (i2 == 5) {
                    return DEFAULT_INSTANCE;
                }
                if (i2 != 6) {
                    throw null;
                }
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    // The second read under the class lock keeps two threads from each building a
                    // parser.
                    synchronized (RuleSet.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new LazyMessageParser(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            }
            Object[] objArr = {"", "", "", RuleEntry.class, "", RuleOption.class, "", ""};
            RuleSet ruleSet = DEFAULT_INSTANCE;
            return new RawMessageInfo(ruleSet, "", objArr);
        }
        return (byte) 1;
    }

    public final boolean hasRevision() {
        return (this.bitField0 & 1) != 0;
    }

    public final int getRevision() {
        return this.revision;
    }

    public final List getEntriesList() {
        return this.entries;
    }

    public final int getEntriesCount() {
        return this.entries.size();
    }

    public final RuleEntry getEntryAt(int i) {
        return (RuleEntry) this.entries.get(i);
    }

    public final ProtoList getOptionsList() {
        return this.options;
    }

    public final int getOptionsCount() {
        return this.options.size();
    }
}
