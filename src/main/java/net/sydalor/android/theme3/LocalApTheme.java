package net.sydalor.android.theme3;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * The composition local that carries the app's {@link ApThemeColors}; the day colors unless a
 * screen provides the night ones. The callers read it under several names, all the same local.
 */
public final class LocalApTheme {
    public static final ProvidableCompositionLocal LOCAL =
            CompositionLocalKt.staticCompositionLocalOf(() -> ApThemeColors.LIGHT);
    public static final ProvidableCompositionLocal CURRENT = LOCAL;
    public static final ProvidableCompositionLocal Current = LOCAL;
    public static final ProvidableCompositionLocal Local = LOCAL;
    public static final ProvidableCompositionLocal colors = LOCAL;
    public static final ProvidableCompositionLocal current = LOCAL;
    public static final ProvidableCompositionLocal local = LOCAL;
    public static final ProvidableCompositionLocal localApTheme = LOCAL;
    public static final ProvidableCompositionLocal value = LOCAL;

    private LocalApTheme() {
    }
}
