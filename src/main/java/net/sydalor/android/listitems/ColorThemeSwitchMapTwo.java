/*
 * Builds a lookup, once at class load, from ColorTheme ordinal to case number: DAY maps to 1,
 * NIGHT to 2, and any other constant keeps 0.
 */
package net.sydalor.android.listitems;

import com.torvalix.app.core.common.model.theme.ColorTheme;

public abstract class ColorThemeSwitchMapTwo {
    // Maps ColorTheme ordinals to switch case numbers.
    public static final int[] $SwitchMap$com$torvalix$app$core$common$model$theme$ColorTheme;

    static {
        int[] map = new int[ColorTheme.values().length];
        // Each assignment is guarded separately, so one missing constant does not stop the other
        // from being stored.
        try {
            map[ColorTheme.DAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ColorTheme.NIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torvalix$app$core$common$model$theme$ColorTheme = map;
    }
}
