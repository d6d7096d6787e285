/*
 * Passes value and mask to BaseValue; an odd mask such as 3 stores null.
 */
package net.sydalor.android.network3;

public final class IndexedValue2 extends BaseValue {
    public IndexedValue2(Object t, int param) {
        super(t, param);
    }
}
