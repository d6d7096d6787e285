/*
 * Builds a table, once when the class loads, that maps each ColorTheme ordinal to a switch case
 * number: DAY to 1 and NIGHT to 2. Any other slot stays 0. If a constant is missing at run time,
 * the NoSuchFieldError is caught and that slot also stays 0.
 */
package net.sydalor.android.listitems;

import com.torvalix.app.core.common.model.theme.ColorTheme;

public abstract class ColorThemeSwitchMap5 {
    public static final int[] $SwitchMap$com$torvalix$app$core$common$model$theme$ColorTheme;

    static {
        int[] is = new int[ColorTheme.values().length];
        try {
            is[ColorTheme.DAY.ordinal()] = 1;
        } catch (NoSuchFieldError e1) {}
        try {
            is[ColorTheme.NIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e1) {}
        $SwitchMap$com$torvalix$app$core$common$model$theme$ColorTheme = is;
    }
}
