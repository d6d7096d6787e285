/*
 * Adapts Compose's composer-plus-flags callback shape to one of two account composables. The mode
 * chosen at construction picks which one runs, and each call forwards the stored modifier and
 * action along with the composer it receives. It always returns Unit.
 */
package net.sydalor.android.account2;

import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

/**
 * Chooses one of two composable screens by mode and renders it with the stored holder and
 * action (the page-not-found content's restart is ic0/PageNotFoundRestart).
 */
public final class ModeDispatcher implements Function2 {
    public final int mode;
    public final Modifier holder;
    public final Function0 onAction;

    public ModeDispatcher(Modifier holder, Function0 onAction, int unused, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Mode 0 draws the deeplink sheet and mode 1 the sign-in loading sheet. Any other mode
        // draws nothing but still returns Unit.
        switch (mode) {
            case 0:
                AccountScreenKt.showDeeplinkSheet(ComposerUtils.updateChangedFlags(1), this.holder, composer, this.onAction);
                break;
            case 1:
                AccountScreenKt.SignInLoadingSheet(ComposerUtils.updateChangedFlags(1), this.holder, composer, this.onAction);
                break;
        }
        return Unit.INSTANCE;
    }
}
