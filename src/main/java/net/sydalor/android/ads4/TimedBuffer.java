/*
 * Pairs a ByteBuffer with an integer index, both fixed at construction.
 */
package net.sydalor.android.ads4;

import java.nio.ByteBuffer;

public final class TimedBuffer {
    public final ByteBuffer buffer;
    public final int index;

    public TimedBuffer(int index, ByteBuffer buffer) {
        this.index = index;
        this.buffer = buffer;
    }
}
