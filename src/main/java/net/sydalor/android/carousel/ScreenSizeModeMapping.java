/*
 * Maps ScreenSizeMode ordinals to switch case numbers: TABLET_LANDSCAPE to 1, TABLET_PORTRAIT to
 * 2, and every other mode to 0.
 */
package net.sydalor.android.carousel;

import com.torvalix.app.core.android.screen.enums.ScreenSizeMode;

public abstract class ScreenSizeModeMapping {
    public static final int[] $SwitchMap$com$torvalix$app$core$android$screen$enums$ScreenSizeMode;

    static {
        int[] is = new int[ScreenSizeMode.values().length];
        // A constant missing at run time raises NoSuchFieldError; catching it leaves that slot at
        // 0 instead of failing class initialization.
        try {
            is[ScreenSizeMode.TABLET_LANDSCAPE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ScreenSizeMode.TABLET_PORTRAIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torvalix$app$core$android$screen$enums$ScreenSizeMode = is;
    }
}
