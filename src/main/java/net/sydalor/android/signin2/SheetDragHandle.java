package net.sydalor.android.signin2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The consent sheet's drag handle (ConsentDialogKt.composableCache): the pill of TintedBox with its
 * modifier defaulted; the theme's handle color replaces the color argument.
 */
public final class SheetDragHandle implements Function2 {

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // (changed & 3) == 2 means no forced recomposition and no changed input: the handle is
        // skipped.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            ConsentDialogKt.TintedBox(null, 0L, composer, 0, 3);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
