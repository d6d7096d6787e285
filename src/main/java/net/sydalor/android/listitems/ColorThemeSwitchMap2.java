/*
 * Fills a table once, when the class loads, indexed by ColorTheme ordinal: 1 for DAY, 2 for NIGHT
 * and 0 for any other constant.
 */
package net.sydalor.android.listitems;

import com.torvalix.app.core.common.model.theme.ColorTheme;

public abstract class ColorThemeSwitchMap2 {
    // Maps ColorTheme ordinals to switch case numbers.
    public static final int[] $SwitchMap$com$torvalix$app$core$common$model$theme$ColorTheme;

    static {
        int[] map = new int[ColorTheme.values().length];
        // If the running enum lacks a constant, NoSuchFieldError is caught and that slot stays 0.
        try {
            map[ColorTheme.DAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ColorTheme.NIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torvalix$app$core$common$model$theme$ColorTheme = map;
    }
}
