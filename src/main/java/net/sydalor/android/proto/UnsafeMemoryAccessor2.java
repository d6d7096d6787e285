/*
 * Same members and bodies as UnsafeMemoryAccessor: a MemoryAccessor over sun.misc.Unsafe that
 * picks byte and boolean helpers by UnsafeUtil.IS_BIG_ENDIAN and moves float and double as raw int
 * and long bits through the inherited unsafe field.
 */
package net.sydalor.android.proto;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor2 extends MemoryAccessor {
    @Override
    public final void putByte(Object obj, long j, byte b) {
        if (UnsafeUtil.IS_BIG_ENDIAN) {
            UnsafeUtil.putByteBigEndian(obj, j, b);
        } else {
            UnsafeUtil.putByteLittleEndian(obj, j, b);
        }
    }

    @Override
    public final void putBoolean(Object obj, long j, boolean z) {
        if (UnsafeUtil.IS_BIG_ENDIAN) {
            UnsafeUtil.putByteBigEndian(obj, j, z ? (byte) 1 : 0);
        } else {
            UnsafeUtil.putByteLittleEndian(obj, j, z ? (byte) 1 : 0);
        }
    }

    @Override
    public final boolean getBoolean(long j, Object obj) {
        // Reads branch on the same IS_BIG_ENDIAN flag as putBoolean, so each value is read back
        // with the byte order it was written in.
        return UnsafeUtil.IS_BIG_ENDIAN ? UnsafeUtil.getBooleanBigEndian(j, obj) : UnsafeUtil.getBooleanLittleEndian(j, obj);
    }

    @Override
    public final float getFloat(long j, Object obj) {
        return Float.intBitsToFloat(unsafe.getInt(obj, j));
    }

    @Override
    public final double getDouble(long j, Object obj) {
        return Double.longBitsToDouble(unsafe.getLong(obj, j));
    }

    @Override
    public final void putFloat(Object obj, long j, float f) {
        unsafe.putInt(obj, j, Float.floatToIntBits(f));
    }

    @Override
    public final void putDouble(Object obj, long j, double d) {
        // doubleToLongBits folds every NaN into one pattern; 1.0 is stored as 0x3FF0000000000000.
        unsafe.putLong(obj, j, Double.doubleToLongBits(d));
    }

    public UnsafeMemoryAccessor2(Unsafe unsafe) {
        super(unsafe);
    }
}
