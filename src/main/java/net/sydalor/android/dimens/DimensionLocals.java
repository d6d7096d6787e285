package net.sydalor.android.dimens;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * The composition local that carries the screen's {@link Dimens}: the phone scale unless a
 * screen provides the tablet one. The callers read it under several names, all the same local.
 */
public final class DimensionLocals {
    public static final ProvidableCompositionLocal LOCAL =
            CompositionLocalKt.staticCompositionLocalOf(() -> Dimens.PHONE);
    public static final ProvidableCompositionLocal LOCAL_DIMENSIONS = LOCAL;
    public static final ProvidableCompositionLocal LocalDimensions = LOCAL;

    private DimensionLocals() {
    }
}
