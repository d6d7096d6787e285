/*
 * At class load, builds a table keyed by ColorTheme ordinal that gives DAY 1, NIGHT 2 and any
 * other constant 0.
 */
package net.sydalor.android.listitems;

import com.torvalix.app.core.common.model.theme.ColorTheme;

public abstract class ColorThemeSwitchMapThree {
    // Maps ColorTheme ordinals to switch case numbers.
    public static final int[] $SwitchMap$com$torvalix$app$core$common$model$theme$ColorTheme;

    static {
        int[] map = new int[ColorTheme.values().length];
        // Catching NoSuchFieldError lets loading finish when a constant is absent, leaving its
        // entry at 0.
        try {
            map[ColorTheme.DAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ColorTheme.NIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torvalix$app$core$common$model$theme$ColorTheme = map;
    }
}
