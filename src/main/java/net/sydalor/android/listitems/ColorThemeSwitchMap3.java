/*
 * Builds a public table indexed by ColorTheme ordinal that gives DAY 1 and NIGHT 2 and leaves
 * other slots 0, and skips a constant whose lookup throws NoSuchFieldError.
 */
package net.sydalor.android.listitems;

import com.torvalix.app.core.common.model.theme.ColorTheme;

public abstract class ColorThemeSwitchMap3 {
    public static final int[] $SwitchMap$com$torvalix$app$core$common$model$theme$ColorTheme;

    static {
        int[] map = new int[ColorTheme.values().length];
        try {
            map[ColorTheme.DAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ColorTheme.NIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torvalix$app$core$common$model$theme$ColorTheme = map;
    }
}
