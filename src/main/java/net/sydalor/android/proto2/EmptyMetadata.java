/*
 * Provides one shared metadata object with no entries, which callers can pass wherever metadata is
 * expected.
 */
package net.sydalor.android.proto2;

public final class EmptyMetadata extends MetadataBase {
    /**
     * The class has no state, so this one object serves every caller.
     */
    public static final EmptyMetadata INSTANCE;

    static {
        INSTANCE = new EmptyMetadata();
    }

    @Override  // net.sydalor.android.proto2.MetadataBase
    public final int size() {
        return 0;
    }

    /**
     * Every index is out of range when size is 0, so both positional reads throw.
     */
    @Override  // net.sydalor.android.proto2.MetadataBase
    public final MetadataKey getKey(int index) {
        throw new IndexOutOfBoundsException("cannot read from empty metadata");
    }

    @Override  // net.sydalor.android.proto2.MetadataBase
    public final Object getValue(int index) {
        throw new IndexOutOfBoundsException("cannot read from empty metadata");
    }

    /**
     * Returns null for every key, the same result a lookup gives when a key is absent.
     */
    @Override  // net.sydalor.android.proto2.MetadataBase
    public final Object findValue(MetadataKey key) {
        return null;
    }
}
