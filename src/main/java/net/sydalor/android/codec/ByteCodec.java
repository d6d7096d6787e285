/*
 * Stream codec subclass whose constructor forwards every argument unchanged to StreamCodec, plus a
 * static big-endian int reader.
 */
package net.sydalor.android.codec;

import net.sydalor.android.stream.StreamCodec;
import net.sydalor.android.media.Source;
import net.sydalor.android.media.Locator;

public final class ByteCodec extends StreamCodec {
    public ByteCodec(Source source, Locator locator, long sourceLength, long textLength, long height, long width, long position, int prefix) {
        super(source, locator,sourceLength,textLength,height,width,position,prefix);

    }

    // Reads four bytes starting at offset as a big-endian int.
    public static int readBigEndianInt(int offset, byte[] bytes) {
        // Masking with 255 stops sign extension, so bytes 0x01, 0x02, 0x03, 0xFF give 0x010203FF.
        // The offset must leave four bytes in range.
        return (bytes[offset] & 255) << 24 | (bytes[offset + 1] & 255) << 16 | (bytes[offset + 2] & 255) << 8 | bytes[offset + 3] & 255;
    }


}
