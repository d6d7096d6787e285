package net.sydalor.android.unit;

import androidx.compose.ui.unit.ConstraintsKt;

/**
 * Compose's layout Constraints for the compiled code, which holds them as the packed long:
 * building them, and reading their bounds through ConstraintsBridge.
 */
public final class Constraints {
    /** Compose's unbounded value (Constraints.Infinity). */
    public static final int INFINITY = Integer.MAX_VALUE;

    private Constraints() {
    }

    public static long create(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return ConstraintsKt.Constraints(minWidth, maxWidth, minHeight, maxHeight);
    }

    /**
     * Kotlin's default-argument form: a set bit of {@code mask} leaves that parameter (minWidth,
     * maxWidth, minHeight, maxHeight) at its default, 0 for a minimum and unbounded for a maximum;
     * the given values fill the other parameters in order.
     */
    public static long create(int first, int second, int mask) {
        int[] given = {first, second};
        int[] values = new int[4];
        int next = 0;
        for (int i = 0; i < 4; i++) {
            values[i] = (mask & (1 << i)) != 0 ? (i % 2 == 0 ? 0 : INFINITY) : given[next++];
        }
        return create(values[0], values[1], values[2], values[3]);
    }

    public static long build(int first, int second, int mask) {
        return create(first, second, mask);
    }

    /** A copy of {@code constraints}; a set bit of {@code mask} keeps that bound as it was. */
    public static long copy(long constraints, int minWidth, int maxWidth, int minHeight, int maxHeight, int mask) {
        return create((mask & 1) != 0 ? minWidth(constraints) : minWidth,
                (mask & 2) != 0 ? maxWidth(constraints) : maxWidth,
                (mask & 4) != 0 ? minHeight(constraints) : minHeight,
                (mask & 8) != 0 ? maxHeight(constraints) : maxHeight);
    }

    public static int minWidth(long constraints) {
        return ConstraintsBridge.minWidth(constraints);
    }

    public static int maxWidth(long constraints) {
        return ConstraintsBridge.maxWidth(constraints);
    }

    public static int minHeight(long constraints) {
        return ConstraintsBridge.minHeight(constraints);
    }

    public static int maxHeight(long constraints) {
        return ConstraintsBridge.maxHeight(constraints);
    }

    public static boolean hasBoundedWidth(long constraints) {
        return ConstraintsBridge.hasBoundedWidth(constraints);
    }

    public static int constrainHeight(int height, long constraints) {
        return ConstraintsBridge.constrainHeight(height, constraints);
    }
}
