/*
 * One class with four roles that share its untyped fields, set by a constructor or through the
 * public fields. It can act as a cursor over a ByteString that reads bytes, little-endian ints and
 * zigzag varints while advancing index. It can compute truncated HMAC tags from a per-thread Mac,
 * or forward a poster's media key and load details to a listener. It can also act as a count that
 * quits a HandlerThread at zero. Each method casts the fields to its own role's types, so using an
 * instance built for another role fails with ClassCastException.
 */
package net.sydalor.android.ads4;

import android.os.HandlerThread;

import com.google.android.gms.internal.ads.zzawg;
import com.google.android.gms.internal.ads.zzawh;
import com.google.android.gms.internal.ads.zzawi;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class HmacByteReader implements TagComputer, ByteCursor {
    public Object data;
    public Object source;
    public Object thread;
    /**
     * Read position for the cursor, tag length in bytes for HMAC, the value passed to onEvent, or
     * the reference count in release.
     */
    public int index;

    public HmacByteReader(ByteString byteString, int index, BufferReader bufferReader) {
        this.data = byteString;
        this.index = index;
        this.source = bufferReader;
    }

    // Throws unless the value is a multiple of the divisor built from the constant table.
    public static final void checkDivisible(long value) throws zzawh {
        long[] table = {};
        long first = table[0];
        if (value % ((~first & table[1] | table[2]) + (first & table[3] | table[4]) - table[5] + table[6] ^ table[7] % 477127367L) != 0L) {
            throw new zzawh();
        }
    }

    @Override
    public byte[] computeTag(int i, byte[] bArr) throws InvalidAlgorithmParameterException {
        // With HMACSHA256 the limit is 32: a size of 16 returns the first 16 tag bytes, and 40
        // throws.
        if (i > index) {
            throw new InvalidAlgorithmParameterException("tag size too big");
        }
        ThreadLocal threadLocal = (ThreadLocalMac) this.data;
        ((Mac) threadLocal.get()).update(bArr);
        // doFinal also resets this thread's Mac, so the next call starts from empty input.
        return Arrays.copyOf(((Mac) threadLocal.get()).doFinal(), i);
    }

    public void seek(long position) {
        try {
            long[] table = {};
            long k0 = table[0];
            long k1 = table[1];
            long k2 = table[2];
            long k3 = table[3];
            long k4 = table[4];
            long k5 = table[5];
            long k6 = table[6];
            long k7 = table[7] % 899334107L;
            // zzawh and zzawi leave through rethrowUnchecked, since seek declares no checked
            // exceptions.
            checkDivisible(position);
            long newIndex = position / ((~k0 & k1 | k2) + (k0 & k3 | k4) - k5 + k6 ^ k7);
            // The byte length itself is accepted, which places the cursor just past the last byte.
            if (newIndex < 0L || newIndex > ((ByteString) data).bytes.length) {
                throw new zzawi();
            }
            index = (int) newIndex;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public long offset() {
        long[] table = {};
        long k0 = table[0];
        long k1 = table[1];
        long k2 = table[2];
        long k3 = table[3];
        long k4 = table[4];
        long k5 = table[5];
        long k6 = table[6];
        long k7 = table[7] % 1780695788L;
        return index * ((~k0 & k1 | k2) + (k0 & k3 | k4) - k5 + k6 ^ k7);
    }

    // Drops one reference; the last one quits the handler thread.
    public void release() {
        synchronized (data) {
            Checks.checkState(index > 0);
            if (--index == 0) {
                HandlerThread handlerThread = (HandlerThread) this.thread;
                if (handlerThread != null) {
                    handlerThread.quit();
                    this.thread = null;
                    source = null;
                }
            }
        }
    }

    public long readByte() throws zzawi {
        byte value;
        try {
            // index++ runs before byteAt, so the position moves even when the read throws; the
            // byte is sign-extended, so 0xFF returns -1.
            value = ((BufferReader) source).byteAt((ByteString) data, index++);
        } catch (IndexOutOfBoundsException e) {
            throw new zzawi(e);
        }
        return value;
    }

    // Reads a little-endian 32-bit integer.
    public int readInt() throws zzawi {
        int low;
        byte high;
        try {
            low = ((BufferReader) source).byteAt((ByteString) data, index++) & 0xff | (((BufferReader) source).byteAt((ByteString) data, index++) & 0xff) << 8
                    | (((BufferReader) source).byteAt((ByteString) data, index++) & 0xff) << 16;
            high = ((BufferReader) source).byteAt((ByteString) data, index++);
        } catch (IndexOutOfBoundsException e) {
            throw new zzawi(e);
        }
        // high is not masked, but its extra sign bits fall past bit 31; bytes 01 02 03 04 give
        // 0x04030201.
        return low | high << 24;
    }

    // Reads a zigzag-encoded varint.
    public long readVarint() {
        try {
            int shift = 0;
            long result = 0L;
            try {
                // Takes 7 bits per byte, lowest group first, until a byte clears 0x80; a tenth
                // byte above 1 throws zzawg, and ten bytes all setting 0x80 reach the throw below.
                for (; shift < 64; shift += 7) {
                    byte value = ((BufferReader) source).byteAt((ByteString) data, index++);
                    result |= (long) (value & 0x7f) << shift;
                    if (shift == 63) {
                        if (value > 1) {
                            throw new zzawg();
                        }
                        shift = 63;
                    }
                    if ((value & 0x80) == 0) {
                        // Raw 3 gives -2 and raw 4 gives 2; the bytes 0xAC 0x02 form raw 300 and
                        // return 150.
                        return -(result & 1L) ^ result >>> 1;
                    }
                }
                throw new zzawg();
            } catch (IndexOutOfBoundsException e) {
                throw new zzawi(e);
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public ByteString slice0(long amount) throws zzawh, zzawi {
        int[] table = {};
        int k0 = table[0];
        int k1 = table[1];
        int k2 = table[2];
        int k3 = table[3];
        int k4 = table[4];
        int k5 = table[5];
        int k6 = table[6];
        int k7 = table[7];
        int shiftMask = net.sydalor.android.math.IntOps.combine(k1 & ~k0 | k2, k0 & k3 | k4, k5, k6);
        int shiftKey = k7 % 774318984;
        checkDivisible(offset() + amount);
        int start = this.index;
        long startLong = start;
        ByteString byteString = (ByteString) this.data;
        int size = byteString.bytes.length;
        // A negative amount stays negative after the arithmetic shift, so end falls before start
        // and is rejected below.
        long end = (amount >> (shiftKey ^ shiftMask)) + startLong;
        if (end > size || end < startLong) {
            throw new zzawi();
        }
        int endIndex;
        ByteString result;
        try {
            BufferReader bufferReader = (BufferReader) this.source;
            endIndex = (int) end;
            result = bufferReader.copyRange(byteString, start, endIndex);
        } catch (IndexOutOfBoundsException e) {
            // Bounds were already checked against the byte length, so a failure here counts as an
            // internal error, not bad input.
            throw new AssertionError(MessageText.get(""), e);
        }
        // index moves only after the copy succeeds, so a failed slice leaves the cursor in place.
        this.index = endIndex;
        return result;
    }

    @Override
    public void writeTo(Object listener) {
        MediaPeriodKey periodKey = (MediaPeriodKey) ((EventPoster) data).adMediaKey;
        ((MediaEventListener) listener).onEvent(0, periodKey, (LoadInfo) source, (LoadData) thread, index);
    }

    public HmacByteReader(EventPoster poster, LoadInfo loadInfo, LoadData loadData, int index) {
        this.data = poster;
        this.source = loadInfo;
        this.thread = loadData;
        this.index = index;
    }

    public HmacByteReader(String algorithm, SecretKeySpec key) throws GeneralSecurityException {
        ThreadLocal threadLocal = new ThreadLocalMac(this, 0);
        data = threadLocal;
        if (!FipsCheck.isCompatible(2)) {
            throw new GeneralSecurityException("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
        }
        this.source = algorithm;
        this.thread = key;
        if (key.getEncoded().length < 16) {
            throw new InvalidAlgorithmParameterException("key size too small, need at least 16 bytes");
        }
        int tagSize;
        // Matching is case-sensitive: HMACSHA256 yields 32-byte tags, while HmacSHA256 throws
        // NoSuchAlgorithmException.
        switch (algorithm) {
            case "HMACSHA1":
                tagSize = 20;
                break;
            case "HMACSHA224":
                tagSize = 28;
                break;
            case "HMACSHA256":
                tagSize = 32;
                break;
            case "HMACSHA384":
                tagSize = 48;
                break;
            case "HMACSHA512":
                tagSize = 64;
                break;
            default:
                throw new NoSuchAlgorithmException("unknown Hmac algorithm: ".concat(algorithm));
        }
        index = tagSize;
        // Initializes the Mac for the current thread.
        threadLocal.get();
    }

    public HmacByteReader() {
    }

    /**
     * Erasure leaves the cast to T unchecked, so any Throwable, checked or not, is thrown
     * unchanged; the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
