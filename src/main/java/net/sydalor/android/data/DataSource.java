package net.sydalor.android.data;

import java.io.IOException;

/** Reads an image header byte by byte, big-endian, from an underlying stream. */
public interface DataSource {
    short readUnsignedByte() throws IOException;

    int readUnsignedShort() throws IOException;

    int readFully(int length, byte[] data) throws IOException;

    long skip(long byteCount) throws IOException;
}
