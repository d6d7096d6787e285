package net.sydalor.android.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.sharecard.ShareSheetKt;
import net.sydalor.android.state3.ComposerUtils;

/**
 * The restart block of ShareSheetKt.drawLogo: re-runs it with the same arguments when its scope is
 * invalidated (kind and marker only pick the compiled constructor).
 */
public final class LogoRestart implements Function2 {
    public final Modifier modifier;
    public final int changed;
    public final int kind;
    public final byte marker;

    public LogoRestart(Modifier modifier, int changed, int kind, byte marker) {
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
        this.marker = marker;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ShareSheetKt.drawLogo(this.modifier, (Composer) composer, ComposerUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
