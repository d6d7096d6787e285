/*
 * Immutable pair of an arbitrary value and an int index. The constructor takes the value first.
 */
package net.sydalor.android.ads4;

public final class IndexedValue2 {
    public final int index;
    public final Object value;

    public IndexedValue2(Object value, int index) {
        this.index = index;
        this.value = value;
    }
}
