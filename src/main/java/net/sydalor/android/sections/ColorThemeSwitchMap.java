/*
 * Maps each ColorTheme ordinal to a case number, 1 for DAY and 2 for NIGHT, leaving any other
 * ordinal at 0; a constant missing at runtime is skipped instead of failing class initialization.
 */
package net.sydalor.android.sections;

import com.torvalix.app.core.common.model.theme.ColorTheme;

public abstract class ColorThemeSwitchMap {
    public static final int[] $SwitchMap$com$torvalix$app$core$common$model$theme$ColorTheme;

    static {
        int[] mapping = new int[ColorTheme.values().length];
        try {
            mapping[ColorTheme.DAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ColorTheme.NIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torvalix$app$core$common$model$theme$ColorTheme = mapping;
    }
}
