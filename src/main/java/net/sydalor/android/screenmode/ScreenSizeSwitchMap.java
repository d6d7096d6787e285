package net.sydalor.android.screenmode;

import com.torvalix.app.core.android.screen.enums.ScreenSizeMode;

/**
 * Maps {@link ScreenSizeMode} ordinals to the case labels of switches over that enum.
 */
public abstract class ScreenSizeSwitchMap {
    /**
     * Indexed by ordinal; a slot left at 0 means that constant matches no case label.
     */
    public static final int[] $SwitchMap$com$torvalix$app$core$android$screen$enums$ScreenSizeMode;

    static {
        int[] map = new int[ScreenSizeMode.values().length];
        try {
            // Catching NoSuchFieldError leaves the slot at 0 when the constant is absent at run
            // time, so the map still builds.
            map[ScreenSizeMode.MOBILE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torvalix$app$core$android$screen$enums$ScreenSizeMode = map;
    }
}
