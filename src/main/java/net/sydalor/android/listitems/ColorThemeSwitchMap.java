/*
 * Builds, once at class load, a table indexed by ColorTheme ordinal that maps DAY to 1 and NIGHT
 * to 2 and leaves every other ordinal at 0. Each assignment sits in its own try, so a
 * NoSuchFieldError for a missing constant is caught and leaves that slot at 0.
 */
package net.sydalor.android.listitems;

import com.torvalix.app.core.common.model.theme.ColorTheme;

public abstract class ColorThemeSwitchMap {
    public static final int[] $SwitchMap$com$torvalix$app$core$common$model$theme$ColorTheme;

    static {
        int[] branches = new int[ColorTheme.values().length];
        try {
            branches[ColorTheme.DAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            branches[ColorTheme.NIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torvalix$app$core$common$model$theme$ColorTheme = branches;
    }
}
