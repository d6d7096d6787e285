/*
 * Byte buffer helpers: a shared empty big-endian buffer, and a copy between two buffers at
 * absolute offsets that leaves the position and limit of both buffers unchanged.
 */
package net.sydalor.android.bytebuffers;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import kotlin.jvm.internal.Intrinsics;

public abstract class ByteBufferUtil {
    public static final ByteBuffer EMPTY_BUFFER;

    static {
        ByteBuffer order = ByteBuffer.allocate(0).order(ByteOrder.BIG_ENDIAN);
        Intrinsics.checkNotNullExpressionValue(order, "allocate(0).order(ByteOrder.BIG_ENDIAN)");
        EMPTY_BUFFER = order;
    }

    /**
     * Offsets count from index 0, not from the position. For example, sourceOffset 4 and length 3
     * copy source bytes 4 to 6 to the destination starting at destinationOffset.
     */
    public static final void copyBytes(ByteBuffer source, ByteBuffer destination, int sourceOffset, int length, int destinationOffset) {
        Intrinsics.checkNotNullParameter(destination, "destination");
        // Copy straight between backing arrays when both are writable arrays, else through duplicated views
        if (source.hasArray() && destination.hasArray() && !source.isReadOnly() && !destination.isReadOnly()) {
            System.arraycopy(source.array(), source.arrayOffset() + sourceOffset, destination.array(), destination.arrayOffset() + destinationOffset, length);
            return;
        }
        // Duplicates share the content but have their own position and limit; if the destination
        // has too little room, put throws BufferOverflowException.
        ByteBuffer sourceView = source.duplicate();
        ((Buffer) sourceView).position(sourceOffset);
        ((Buffer) sourceView).limit(sourceOffset + length);
        ByteBuffer destinationView = destination.duplicate();
        ((Buffer) destinationView).position(destinationOffset);
        destinationView.put(sourceView);
    }
}
