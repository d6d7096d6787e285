/*
 * Reads chunks from a ByteInput into a target held in source, tracking progress in state. The
 * byte-array constructor pairs an array with a one-element int offset, and each readInto moves
 * that offset forward by length.
 */
package net.sydalor.android.reporting;

import java.io.IOException;

import net.sydalor.android.context.ContextOwner;

public final class ByteSource implements ChunkReader {
    public static final DefaultState DEFAULT_STATE = new DefaultState(0);
    public final Object source;
    public Object state;

    public ByteSource(ContextOwner contextOwner) {
        this.source = contextOwner;
        this.state = DEFAULT_STATE;
    }

    // Reads into the byte array at the current offset and advances the offset.
    @Override
    public void readInto(ByteInput byteInput, int length) throws IOException {
        int[] offset = (int[])this.state;
        try {
            byteInput.read((byte[])this.source, offset[0], length);
            // The offset moves only if read returns normally, and the input is closed either way.
            offset[0] = offset[0] + length;
        } finally {
            byteInput.close();
        }
    }

    public ByteSource(byte[] bytes, int[] offset) {
        this.source = bytes;
        this.state = offset;
    }
}
