/*
 * Stores one showByline call's byline, modifier, click handler and flag words, and invoke passes
 * them back to ShareSheetKt.showByline with the composer it receives as its first argument.
 */
package net.sydalor.android.sharecards;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.sharecard.ShareSheetKt;
import net.sydalor.android.state3.ComposerUtils;
import kotlin.jvm.functions.Function0;

/**
 * The restart block of ShareSheetKt.showByline: re-runs it with the same arguments when its scope is
 * invalidated (kind only picks the compiled constructor).
 */
public final class BylineRestart implements Function2 {
    public final String byline;
    public final Modifier modifier;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;
    public final int kind;

    public BylineRestart(String byline, Modifier modifier, Function0 onClick, int changed, int defaults, int kind) {
        this.byline = byline;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The changed parameter of invoke is not read. Instead, the stored changed word with bit 0
        // forced on goes through ComposerUtils.updateChangedFlags, and defaults is passed on as
        // stored.
        ShareSheetKt.showByline(this.byline, this.modifier, this.onClick, (Composer) composer, ComposerUtils.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
