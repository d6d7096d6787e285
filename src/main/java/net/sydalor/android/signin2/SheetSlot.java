/*
 * A composable slot that draws ConsentDialogKt.TintedBox using the stored modifier, tint and
 * flags.
 */
package net.sydalor.android.signin2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import androidx.compose.ui.Modifier;

public final class SheetSlot implements Function2 {
    public final Modifier sheetState;
    public final long tint;
    public final int flags;

    public SheetSlot(Modifier sheetState, long tint, int changed, int flags) {
        this.sheetState = sheetState;
        this.tint = tint;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // changedArg is not read here; the change flags passed on are built from the constant 1.
        int updatedFlags = ComposerUtils.updateChangedFlags(1);
        ConsentDialogKt.TintedBox(sheetState, this.tint, composer, updatedFlags, flags);
        return Unit.INSTANCE;
    }
}
