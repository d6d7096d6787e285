/*
 * Reads a stream to its end into one byte array: readAllBytes fills a chain of growing buffers,
 * and assembleChunks then joins them into an array holding exactly the bytes read.
 */
package net.sydalor.android.ads4;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

public abstract class ByteStreamReader {

  public static final int EMPTY_SIZE;

  static {
    EMPTY_SIZE = 0;
    new NullOutputStream();
  }

  public static byte[] readAllBytes(InputStream in) throws IOException {
    // Throws NullPointerException at once when in is null.
    in.getClass();

    ArrayDeque<byte[]> bufs = new ArrayDeque<byte[]>(20);
    int highestOneBit = Integer.highestOneBit(0);
    // highestOneBit(0) is 0, so the first buffer is 128 bytes; it then grows 4x while below 4096
    // and 2x after that, giving 128, 512, 2048, 8192, 16384.
    int bufSize = Math.min(8192, Math.max(128, highestOneBit + highestOneBit));
    int totalLen = 0;

    // 2147483639 is the largest array length that is safe to allocate
    while (totalLen < 2147483639) {
      int chunkSize = Math.min(bufSize, 2147483639 - totalLen);
      byte[] buf = new byte[chunkSize];
      bufs.add(buf);
      for (int bufCount = 0;
       bufCount < chunkSize;
      ) {
        int val = in.read(buf, bufCount, chunkSize - bufCount);
        if (val == -1) {
          return assembleChunks(totalLen, bufs);
        }
        bufCount += val;
        totalLen += val;
      }
      bufSize = IntConversions.saturatedCast((long) bufSize * (bufSize < 4096 ? 4 : 2));
    }
    // At the cap, one more readable byte means the stream cannot fit in an array.
    if (in.read() != -1) {
      throw new OutOfMemoryError("input is too large to fit in a byte array");
    }
    return assembleChunks(2147483639, bufs);
  }

  public static byte[] assembleChunks(int capacity, ArrayDeque<byte[]> bufs) {
    if (bufs.isEmpty()) {
      return new byte[0];
    }
    byte[] tmp = bufs.remove();
    if (tmp.length == capacity) {
      return tmp;
    }
    // Copies the first buffer into a result of the exact size, then each later buffer after it.
    // For 700 bytes that is 128, then 512, then 60 of the 2048. Empty input trims the single
    // unused buffer to an empty array.
    byte[] remainder = Arrays.copyOf(tmp, capacity);
    for (int offset = tmp.length; offset < capacity; offset += tmp.length) {
      tmp = bufs.remove();
      int len = Math.min(tmp.length, capacity - offset);
      System.arraycopy(tmp, 0, remainder, offset, len);
    }
    return remainder;
  }
}
