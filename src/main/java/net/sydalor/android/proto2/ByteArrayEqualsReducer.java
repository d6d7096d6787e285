/*
 * Reduces two values to one byte array. The function ignores its first argument and returns either
 * the candidate or its own fixed array. When it returns the candidate, that candidate has the same
 * contents as its own array.
 */
package net.sydalor.android.proto2;

import java.util.Arrays;
import java.util.function.BiFunction;

public final class ByteArrayEqualsReducer implements BiFunction {
    public final byte[] bytes;

    public ByteArrayEqualsReducer(byte[] bytes) {
        super();
        this.bytes = bytes;
    }

    @Override
    public final Object apply(Object current, Object candidate) {
        byte[] candidateBytes = (byte[])candidate;
        byte[] ownBytes = this.bytes;
        // Compares contents, not identity. For two distinct arrays that both hold {1, 2}, the
        // candidate instance is returned. Two null arrays also count as equal.
        if(Arrays.equals(candidateBytes, ownBytes)) {
            return candidateBytes;
        }

        return ownBytes;
    }
}
