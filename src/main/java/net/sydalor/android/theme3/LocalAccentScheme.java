package net.sydalor.android.theme3;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** The composition local that carries the {@link AccentScheme}; the app's own unless a screen provides another. */
public final class LocalAccentScheme {
    public static final ProvidableCompositionLocal CURRENT =
            CompositionLocalKt.staticCompositionLocalOf(() -> AccentScheme.DEFAULT);

    private LocalAccentScheme() {
    }
}
