/*
 * Maps an Integer to the number of one bits in its two's-complement form, so 6 (binary 110) gives
 * 2 and -1 gives 32. The mode field picks a switch branch, two shared instances cover modes 0 and
 * 1, and a non-Integer argument throws ClassCastException.
 */
package net.sydalor.android.ads4;

import java.util.function.Function;

public final class BitCountFunction implements Function {
    public final int mode;
    public static final BitCountFunction zeroMode = new BitCountFunction(0);
    public static final BitCountFunction oneMode = new BitCountFunction(1);

    public BitCountFunction(int i) {
        this.mode = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (mode) {
            case 0:
                return new Integer(Integer.bitCount(((Integer) obj).intValue()));
            default:
                return new Integer(Integer.bitCount(((Integer) obj).intValue()));
        }
    }
}
