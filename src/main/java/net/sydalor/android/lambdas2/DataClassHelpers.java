package net.sydalor.android.lambdas2;

import android.os.Parcel;

import java.util.Iterator;
import java.util.List;

/**
 * Shared steps of the generated code: one step of a data-class hash, the closing part of a
 * toString, a three-part message, the offset of an element in a flattened three-dimensional
 * array, and the Parcel writes of a present (non-null) list or Boolean.
 */
public final class DataClassHelpers {
    private DataClassHelpers() {
    }

    /** The offset of an element: row * rowLength + planeOffset + column. */
    public static int flatIndex(int row, int rowLength, int planeOffset, int column) {
        return (row * rowLength) + planeOffset + column;
    }

    /** One step of a data-class hash: adds the value's hash to the running hash, then multiplies. */
    public static int combineHash(int hash, int multiplier, Object value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** Appends the last value and the closing character, and returns the finished string. */
    public static String appendAndClose(StringBuilder sb, Object value, char close) {
        sb.append(value);
        sb.append(close);
        return sb.toString();
    }

    /** A builder holding the three parts, for more to be appended. */
    public static StringBuilder builderOf(String first, Object second, String third) {
        StringBuilder sb = new StringBuilder(first);
        sb.append(second);
        sb.append(third);
        return sb;
    }

    /**
     * Writes the presence marker and the size of the list, and returns the iterator through which
     * the caller writes the elements.
     */
    public static Iterator writeListHeader(Parcel dest, int marker, List list) {
        dest.writeInt(marker);
        dest.writeInt(list.size());
        return list.iterator();
    }

    /** Writes the presence marker, then the Boolean as 1 or 0. */
    public static void writePresentBoolean(Parcel dest, int marker, Boolean value) {
        dest.writeInt(marker);
        dest.writeInt(value.booleanValue() ? 1 : 0);
    }
}
