/*
 * The default rule returns 0 when f is non-negative and f plus f2 stays at or below f3, or when f
 * is negative and f plus f2 stays above f3. Otherwise it returns the smaller of f and the
 * overshoot, e.g. f 10, f2 0 and f3 5 give 5.
 */
package net.sydalor.android.ui2;

public interface OffsetCalculator {

    public static final DefaultAnimations DEFAULT = DefaultAnimations.INSTANCE;

    default float computeOffset(float f, float f2, float f3) {
        DEFAULT.getClass();
        float f4 = f2 + f;
        if (f >= 0.0f) {
            if (f4 <= f3) {
                return 0.0f;
            }
        } else if (f < 0.0f) {
            if (f4 > f3) {
                return 0.0f;
            }
        }
        if (Math.abs(f) < Math.abs(f4 - f3)) {
            return f;
        }
        return f4 - f3;
    }
}
