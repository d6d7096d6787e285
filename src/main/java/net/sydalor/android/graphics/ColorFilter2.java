package net.sydalor.android.graphics;

import androidx.compose.ui.graphics.ColorKt;

/**
 * The app's color value as the compiled composables pass it around: the packed long of Compose's
 * Color (an sRGB color keeps its 32-bit ARGB in the upper half), boxed where a caller needs an
 * object, with the named colors and alpha helpers the callers read.
 */
public final class ColorFilter2 {
    /** Compose's packed Color.Unspecified: all channels zero in the Unspecified color space. */
    public static final long UNSPECIFIED = 16L;
    public static final long Unspecified = UNSPECIFIED;
    public static final long unspecified = UNSPECIFIED;
    public static final long NONE = UNSPECIFIED;
    public static final long defaultColor = UNSPECIFIED;
    public static final long BLACK = ColorKt.Color(0xFF000000);
    public static final long black = BLACK;
    public static final long White = ColorKt.Color(0xFFFFFFFF);
    public static final long transparent = ColorKt.Color(0);
    public static final long orange = ColorKt.Color(0xFFFF5C58);
    public static final long colorFilterPrimary = ColorKt.Color(0xFFDA1026);
    public static final long colorFilterSecondary = ColorKt.Color(0xFF0042A9);
    /** The ends of the fading edge over scrolled content: clear, then the page white. */
    public static final long SHADE_START = ColorKt.Color(0x00FFFFFF);
    public static final long SHADE_END = White;

    public final long value;

    public ColorFilter2(long value) {
        this.value = value;
    }

    public static boolean matches(long color, long other) {
        return color == other;
    }

    /** The same sRGB color with its alpha set to {@code alpha} (0..1). */
    public static long withAlpha(long color, float alpha) {
        int argb = (int) (color >>> 32);
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f);
        return ColorKt.Color((argb & 0x00FFFFFF) | (a << 24));
    }

    public static long copyWithAlpha(long color, float alpha) {
        return withAlpha(color, alpha);
    }

    public static long copy(long color, float alpha) {
        return withAlpha(color, alpha);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ColorFilter2 && ((ColorFilter2) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }
}
