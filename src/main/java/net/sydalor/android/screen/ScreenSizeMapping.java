/*
 * Builds, once at class load, a table from ScreenSizeMode ordinals to the numbers 1 to 4.
 */
package net.sydalor.android.screen;

import com.torvalix.app.core.android.screen.enums.ScreenSizeMode;

/**
 * Maps ScreenSizeMode constants to switch indices.
 */
public abstract class ScreenSizeMapping {
    public static final int[] $SwitchMap$com$torvalix$app$core$android$screen$enums$ScreenSizeMode;

    static {
        // The table is sized by the enum's current number of constants. Any slot not assigned
        // below stays 0, so a constant outside these four maps to 0.
        int[] is = new int[ScreenSizeMode.values().length];
        try {
            // Each NoSuchFieldError is caught so that a constant missing from the enum at run time
            // only leaves its slot at 0, instead of failing class initialisation.
            is[ScreenSizeMode.MOBILE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ScreenSizeMode.TABLET_PORTRAIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ScreenSizeMode.TABLET_LANDSCAPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[ScreenSizeMode.LARGE_TABLET.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torvalix$app$core$android$screen$enums$ScreenSizeMode = is;
    }
}
