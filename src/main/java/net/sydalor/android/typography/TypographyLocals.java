package net.sydalor.android.typography;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import net.sydalor.android.io.ApTypographyMD;

/**
 * The composition local that carries the app's {@link ApTypography}: the phone styles
 * (ApTypographyMD) unless a screen provides the tablet ones. The callers read it under several
 * names, all the same local.
 */
public final class TypographyLocals {
    public static final ProvidableCompositionLocal LOCAL =
            CompositionLocalKt.staticCompositionLocalOf(() -> new ApTypographyMD());
    public static final ProvidableCompositionLocal LocalTypography = LOCAL;
    public static final ProvidableCompositionLocal TYPOGRAPHY = LOCAL;
    public static final ProvidableCompositionLocal LOCAL_TYPOGRAPHY = LOCAL;
    public static final ProvidableCompositionLocal current = LOCAL;
    public static final ProvidableCompositionLocal localTypography = LOCAL;
    public static final ProvidableCompositionLocal typography = LOCAL;

    private TypographyLocals() {
    }
}
