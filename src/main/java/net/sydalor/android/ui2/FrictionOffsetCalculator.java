/*
 * Pulls the offset back by 30% of the third argument, or by the smaller remaining gap once within
 * it.
 */
package net.sydalor.android.ui2;

public final class FrictionOffsetCalculator implements OffsetCalculator {
    @Override
    public final float computeOffset(float f, float f2, float f3) {
        float abs = Math.abs((f2 + f) - f);
        float f4 = (0.3f * f3) - (0.0f * abs);
        return f - ((abs <= f3 && f3 - f4 < abs) ? f3 - abs : f4);
    }
}
