package net.sydalor.android.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.sharecard.ShareSheetKt;
import net.sydalor.android.state3.ComposerUtils;
import kotlin.jvm.functions.Function0;

/**
 * The restart block of ShareSheetKt.showGradientPanel: re-runs it with the same arguments when its scope is
 * invalidated (kind and marker only pick the compiled constructor).
 */
public final class PanelRestart implements Function2 {
    public final Modifier modifier;
    public final Function0 onClick;
    public final int changed;
    public final int kind;
    public final boolean marker;

    public PanelRestart(Modifier modifier, Function0 onClick, int changed, int kind, boolean marker) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
        this.kind = kind;
        this.marker = marker;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ShareSheetKt.showGradientPanel(ComposerUtils.updateChangedFlags(this.changed | 1), this.modifier, (Composer) composer, this.onClick);
        return Unit.INSTANCE;
    }
}
