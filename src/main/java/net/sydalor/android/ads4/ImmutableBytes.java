/*
 * Wraps a byte array as a value with copying accessors, a bounds-checked read, charset decoding,
 * concatenation and content-based equality. copyOf and toByteArray copy the array, while the
 * public constructor stores the given array as is. equals and hashCode both work on the array
 * contents through Arrays, so two instances with the same bytes are equal and hash alike.
 */
package net.sydalor.android.ads4;

import java.nio.charset.Charset;
import java.util.Arrays;

import net.sydalor.android.strings.Formats;
import net.sydalor.android.text.Lengths;

public final class ImmutableBytes {
    /**
     * Shared instance over a zero-length array.
     */
    public static final ImmutableBytes EMPTY = new ImmutableBytes(new byte[0]);
    public final byte[] bytes;

    public ImmutableBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * Wraps a fresh copy, so later writes to data do not reach the result; a zero-length input
     * gets a new empty array. A null data throws NullPointerException at data.length.
     */
    public static ImmutableBytes copyOf(byte[] data) {
        int length = data.length;
        byte[] copy;
        if (length == 0) {
            copy = new byte[0];
        } else {
            copy = new byte[length];
            System.arraycopy(data, 0, copy, 0, length);
        }

        return new ImmutableBytes(copy);
    }

    public static int applyMask(byte value) {
        // The mask is assembled from an inline constant table.
        int[] maskParts = {};
        int part0 = maskParts[0];
        int part1 = maskParts[1];
        int part2 = maskParts[2];
        int part3 = maskParts[3];
        int part4 = maskParts[4];
        int part5 = maskParts[5];
        int part6 = maskParts[6];
        int part7 = maskParts[7];
        int mixed = Formats.combine(part1 & ~part0 | part2, part0 & part3 | part4, part5, part6);
        return value & (part7 % 837626799 ^ mixed);
    }

    /**
     * Returns a new copy on each call, so callers can change it without touching this instance.
     */
    public final byte[] toByteArray() {
        byte[] bytes = this.bytes;
        int length = bytes.length;
        if (length == 0) {
            return new byte[0];
        }
        if (length == 0) {
            return new byte[0];
        }
        byte[] copy = new byte[length];
        System.arraycopy(bytes, 0, copy, 0, length);
        return copy;
    }

    /**
     * Returns the byte at index, or throws ArrayIndexOutOfBoundsException whose message carries
     * the index and, for indexes past the end, the length.
     */
    public final byte byteAt(int index) {
        // Extra builder capacity for the exception messages, computed from constant arithmetic.
        int negativeBase = (~2106914653 & 0x23032345 | 0x5ba28482) + (0x7d94f75d & 0x20012365 | 0x1a6e0c38) - 2137956065;
        int negativeOffset = 2013725218 % 1633938701;
        int upperBase = (~1287859999 & 0x3c068aa | 0x1a132ef1) + (0x4cc32f1f & 0x61c0400e | 0x62022dc4) - 2060977796;
        int upperOffset = 1442767057 % 63299708;
        byte[] bytes = this.bytes;
        int length = bytes.length;
        // One test covers both bounds: length - (index + 1) goes negative when index >= length,
        // and index itself is negative below zero, so OR-ing them sets the sign bit in either
        // case. For length 4, index 4 gives -1 | 4, and index -2 gives 5 | -2, both negative.
        if ((length - (index + 1) | index) < 0) {
            // A negative index gets a message with the index only.
            if (index < 0) {
                int capacity = Lengths.capacityFor(index, negativeBase ^ negativeOffset);
                String message = new StringBuilder(capacity).append(TextKeys.resolve("")).append(index).toString();
                throw new ArrayIndexOutOfBoundsException(message);
            }
            int capacity = Lengths.capacityFor(length, Lengths.capacityFor(index, upperBase ^ upperOffset));
            String message = new StringBuilder(capacity).append(TextKeys.resolve("")).append(index).append(TextKeys.resolve(""))
                    .append(length).toString();
            throw new ArrayIndexOutOfBoundsException(message);
        }
        return bytes[index];
    }

    public final String asString() {
        // Charset.forName throws if the resolved name is unknown or unsupported.
        Charset charset = Charset.forName(TextKeys.resolve(""));
        byte[] bytes = this.bytes;
        return new String(bytes, 0, bytes.length, charset);
    }

    /**
     * The result holds this instance's bytes followed by other's, so [1, 2] joined with [3] gives
     * [1, 2, 3]; the joined array is copied once more through copyOf.
     */
    public final ImmutableBytes concat(ImmutableBytes other) {
        byte[] otherBytes = other.bytes;
        int otherLength = otherBytes.length;
        byte[] ownBytes = this.bytes;
        int ownLength = ownBytes.length;
        byte[] joined = new byte[ownLength + otherLength];
        System.arraycopy(ownBytes, 0, joined, 0, ownLength);
        System.arraycopy(otherBytes, 0, joined, ownLength, otherLength);
        return copyOf(joined);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof ImmutableBytes && Arrays.equals(this.bytes, ((ImmutableBytes) obj).bytes);
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns its argument, so this equals the content hash from
        // Arrays.hashCode.
        return Integer.hashCode(Arrays.hashCode(this.bytes));
    }

    @Override
    public final String toString() {
        int[] maskParts = {};
        int part0 = maskParts[0];
        int part1 = maskParts[1];
        int part2 = maskParts[2];
        int part3 = maskParts[3];
        int part4 = maskParts[4];
        int part5 = maskParts[5];
        int part6 = maskParts[6];
        int part7 = maskParts[7];
        int mixed = Formats.combine(part1 & ~part0 | part2, part0 & part3 | part4, part5, part6);
        int extra = part7 % 981766422;
        // Arrays.toString renders the contents as, for example, [1, -2] for the bytes 1 and -2.
        String contents = Arrays.toString(this.bytes);
        int capacity = String.valueOf(contents).length() + (extra ^ mixed);
        return new StringBuilder(capacity).append(TextKeys.resolve("")).append(contents).append(TextKeys.resolve("")).toString();
    }
}
