/*
 * Builds a lookup once, at class load, from each CurrentScreen constant's ordinal to a case label
 * from 1 to 7 for seven named screens.
 */
package net.sydalor.android.app.screens;

import com.torvalix.app.core.common.model.screen.CurrentScreen;

public abstract class ScreenSwitchMap {
    // Maps CurrentScreen ordinals to the case labels used when switching on a screen.
    public static final int[] $SwitchMap$com$torvalix$app$core$common$model$screen$CurrentScreen;

    static {
        // Sizing from values() lets every ordinal index the array. Screens not assigned below keep
        // label 0.
        int[] ordinals = new int[CurrentScreen.values().length];
        // Each assignment has its own catch, so a constant missing from CurrentScreen at run time
        // skips only its own label and the rest are still filled.
        try {
            ordinals[CurrentScreen.TOP_NEWS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CurrentScreen.SECTIONS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CurrentScreen.VIDEO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CurrentScreen.EXPLORE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CurrentScreen.BOOKMARKS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CurrentScreen.SECTION_DETAIL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CurrentScreen.PREFERENCES.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torvalix$app$core$common$model$screen$CurrentScreen = ordinals;
    }
}
