/*
 * Holds an int array of tags, an Object array of values and a mutable flag; EMPTY has zero-length
 * arrays and is not mutable.
 */
package net.sydalor.android.proto;

public final class UnknownFieldSet {
    public static final UnknownFieldSet EMPTY = new UnknownFieldSet(new int[0], new Object[0], false);
    public int memoizedHashCode = -1;
    public boolean mutable;
    public final int[] tags;
    public final Object[] values;

    // Every instance shares one hash code, matching equals below.
    @Override
    public final int hashCode() {
        return 506991;
    }

    /**
     * The arrays are stored as passed, not copied, so later writes by the caller show through.
     */
    public UnknownFieldSet(int[] iArr, Object[] objArr, boolean z) {
        this.tags = iArr;
        this.values = objArr;
        this.mutable = z;
    }

    // Any two instances compare equal.
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && (obj instanceof UnknownFieldSet)) {
            return true;
        }
        return false;
    }
}
