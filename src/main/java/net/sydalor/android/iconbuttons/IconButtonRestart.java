/*
 * Stores one showIconButton call's arguments so Compose can replay the call when its scope
 * restarts. Each replay passes the same icon, label, enabled flag and click action.
 */
package net.sydalor.android.iconbuttons;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.sharecard.ShareSheetKt;
import net.sydalor.android.state3.ComposerUtils;
import kotlin.jvm.functions.Function0;

/**
 * The restart block of ShareSheetKt.showIconButton: re-runs it with the same arguments when its scope is
 * invalidated.
 */
public final class IconButtonRestart implements Function2 {
    public final int icon;
    public final String label;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changed;

    public IconButtonRestart(int icon, String label, boolean enabled, Function0 onClick, int changed) {
        this.icon = icon;
        this.label = label;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // OR 1 sets bit 0 of the stored change mask before ComposerUtils.updateChangedFlags. The
        // changed argument given to invoke is not read; only the stored mask counts.
        ShareSheetKt.showIconButton(this.icon, this.label, this.enabled, this.onClick, (Composer) composer, ComposerUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
