/*
 * Same as IndexedValue2: mask 1 stores null, while mask 0 or 2 keeps the value.
 */
package net.sydalor.android.network3;

public final class OffsetValue extends BaseValue {
    public OffsetValue(Object t, int i) {
        super(t, i);
    }
}
