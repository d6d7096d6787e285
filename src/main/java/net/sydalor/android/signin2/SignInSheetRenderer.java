/*
 * Re-runs ConsentUiStateContent with the arguments captured at construction, the shape Compose
 * uses to restart a composable. The incoming changed int in p1 is ignored.
 */
package net.sydalor.android.signin2;

import net.sydalor.android.ui.state.AuthEvent;

public final class SignInSheetRenderer implements kotlin.jvm.functions.Function2 {
    public final int $changed;
    public final SignInHandlers $handlers;
    public final AuthEvent $state;
    public final boolean $showTitle;
    public final boolean $showClose;

    public SignInSheetRenderer(AuthEvent authEvent, SignInHandlers signInHandlers, boolean showTitle, boolean showClose, int changed) {
        $state = authEvent;
        $handlers = signInHandlers;
        $showTitle = showTitle;
        $showClose = showClose;
        $changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Bit 0 is forced on before the flags go through updateChangedFlags; for example, a
        // captured 384 becomes 385.
        int flags = net.sydalor.android.state3.ComposerUtils.updateChangedFlags($changed | 1);
        ConsentDialogKt.ConsentUiStateContent($state, $handlers, $showTitle, $showClose, (androidx.compose.runtime.Composer) p0, flags);
        return kotlin.Unit.INSTANCE;
    }
}
