/*
 * Reads and writes primitive values at raw offsets inside an object. Single bytes and booleans go
 * through helpers chosen by the platform's byte order. Floats and doubles are stored as their IEEE
 * bit patterns through int and long accesses.
 */
package net.sydalor.android.proto2;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessor {
    @Override
    public final void putByte(Object obj, long j, byte b) {
        // The byte-order flag picks the helper that matches how the platform lays out bytes in
        // memory.
        if (UnsafeAccess.IS_BIG_ENDIAN) {
            UnsafeAccess.putByteBigEndian(obj, j, b);
        } else {
            UnsafeAccess.putByteLittleEndian(obj, j, b);
        }
    }

    @Override
    public final boolean getBoolean(long j, Object obj) {
        if (UnsafeAccess.IS_BIG_ENDIAN) {
            return UnsafeAccess.getBooleanBigEndian(j, obj);
        }
        return UnsafeAccess.getBooleanLittleEndian(j, obj);
    }

    @Override
    public final void putBoolean(Object obj, long j, boolean z) {
        if (UnsafeAccess.IS_BIG_ENDIAN) {
            // A boolean is stored as one byte, 1 for true and 0 for false.
            UnsafeAccess.putByteBigEndian(obj, j, z ? (byte) 1 : 0);
        } else {
            UnsafeAccess.putByteLittleEndian(obj, j, z ? (byte) 1 : 0);
        }
    }

    @Override
    public final float getFloat(long j, Object obj) {
        // Reads 4 bytes as an int and reinterprets them; for example, 0x3F800000 gives 1.0f.
        return Float.intBitsToFloat(((Unsafe) this.unsafe).getInt(obj, j));
    }

    @Override
    public final void putFloat(Object obj, long j, float f) {
        ((Unsafe) this.unsafe).putInt(obj, j, Float.floatToIntBits(f));
    }

    @Override
    public final double getDouble(long j, Object obj) {
        // Reads 8 bytes as a long and reinterprets them as a double.
        return Double.longBitsToDouble(((Unsafe) this.unsafe).getLong(obj, j));
    }

    @Override
    public final void putDouble(Object obj, long j, double d) {
        ((Unsafe) this.unsafe).putLong(obj, j, Double.doubleToLongBits(d));
    }

    public UnsafeMemoryAccessor(Object obj) {
        super(obj);
    }
}
