/*
 * Built with the arguments of one showShareTargets call; each invoke replays them with the
 * Composer the runtime passes in.
 */
package net.sydalor.android.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.sharecard.ShareSheetKt;
import net.sydalor.android.state3.ComposerUtils;
import kotlin.jvm.functions.Function1;

/**
 * The restart block of ShareSheetKt.showShareTargets: re-runs it with the same arguments when its scope is
 * invalidated.
 */
public final class ShareTargetsRestart implements Function2 {
    public final Function1 onShareTarget;
    public final Modifier modifier;
    public final int changed;

    public ShareTargetsRestart(Function1 onShareTarget, Modifier modifier, int changed) {
        this.onShareTarget = onShareTarget;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // ORs 1 into the flags saved from the first call before ComposerUtils.updateChangedFlags
        // sees them, so 0b0110 becomes 0b0111. Note that showShareTargets takes the flags first
        // and the callback last, unlike the constructor.
        ShareSheetKt.showShareTargets(ComposerUtils.updateChangedFlags(this.changed | 1), this.modifier, (Composer) composer, this.onShareTarget);
        return Unit.INSTANCE;
    }
}
