/*
 * Presents a window of an existing byte array as a byte sequence without copying it. Element
 * reads, hashing, copying and writing all add the stored offset, and sub-slices share the same
 * backing array. Equality checks against other array-backed sequences compare the backing arrays
 * range by range.
 */
package net.sydalor.android.proto2;

import java.io.IOException;

import net.sydalor.android.util.con;

public final class ByteArraySlice extends privacyViewModel {
    /**
     * Backing array, held by reference, so later writes to it show through this slice.
     */
    public final byte[] bytes;
    /**
     * Index in bytes where this slice's element 0 sits.
     */
    public final int offset;
    public final int size;

    @Override
    public final int partialHash(int i, int i2) {
        return ByteHasher.partialHash(i, this.bytes, this.offset, i2);
    }

    /**
     * The range is checked against the array length before any field is set, so a bad offset or
     * size fails without building a slice.
     */
    public ByteArraySlice(byte[] bArr, int i, int i2) {
        commentsViewModel.checkRange(i, i + i2, bArr.length);
        this.bytes = bArr;
        this.offset = i;
        this.size = i2;
    }

    @Override
    public final byte byteAt(int i) {
        // No bounds check against size here; an index past size but inside the array reads bytes
        // outside the slice.
        return this.bytes[this.offset + i];
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final privacyViewModel substring(int i, int i2) {
        // checkRange yields the new length; for a slice at offset 4, substring(2, 5) gives length
        // 3 and a new slice starting at offset 6.
        int o = commentsViewModel.checkRange(i, i2, this.size);
        if (o == 0) {
            // A zero-length range returns the shared empty instance instead of allocating.
            return commentsViewModel.EMPTY;
        }
        return new ByteArraySlice(this.bytes, this.offset + i, o);
    }

    @Override
    public final void copyTo(int i, byte[] bArr) {
        // Copies the first i bytes of the slice into bArr starting at index 0.
        System.arraycopy(this.bytes, this.offset, bArr, 0, i);
    }

    @Override
    public final void writeTo(appInteractionListener output) throws IOException {
        output.writeBytes(this.offset, this.bytes, this.size);
    }

    /**
     * Checks whether this slice matches the first this.size bytes of other; for any other kind of
     * sequence the check is handed to other, with the roles reversed.
     */
    @Override
    public final boolean equalsSlice(commentsViewModel other) {
        boolean z = other instanceof LiteralBytes;
        if (z || (other instanceof ByteArraySlice)) {
            int b = other.size();
            int i = this.size;
            // Other must hold at least as many bytes as this slice, otherwise
            // IllegalArgumentException.
            if (i <= b) {
                if (i > other.size()) {
                    int b2 = other.size();
                    int capacity = String.valueOf(i).length() + 27 + String.valueOf(b2).length();
                    throw new IllegalArgumentException(
                            con.joinWithPrefix(i, b2, "Ran off end of other: 0, ", ", ", new StringBuilder(capacity)));
                }
                byte[] bArr = this.bytes;
                int i2 = this.offset;
                if (z) {
                    LiteralBytes literal = (LiteralBytes) other;
                    // Compares the backing arrays in place, so neither side is copied.
                    return commentsViewModel.rangeEquals(bArr, i2, literal.bytes, 0, i);
                } else if (other instanceof ByteArraySlice) {
                    ByteArraySlice byteArraySlice = (ByteArraySlice) other;
                    return commentsViewModel.rangeEquals(bArr, i2, byteArraySlice.bytes, byteArraySlice.offset, i);
                } else {
                    return other.substring(0, i).equals(substring(i2, i + i2));
                }
            } else {
                int capacity = String.valueOf(i).length() + 18 + String.valueOf(i).length();
                throw new IllegalArgumentException(
                        new StringBuilder(capacity).append("Length too large: ").append(i).append(i).toString());
            }
        } else {
            return other.equalsSlice(this);
        }
    }
}
