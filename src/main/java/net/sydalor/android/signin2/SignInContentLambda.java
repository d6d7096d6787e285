/*
 * Fits two consent composables to Compose's Function2 shape of composer plus changed flags. Their
 * arguments sit in untyped fields that the active mode casts back. The constructor used fixes both
 * the mode and what target and arg hold.
 */
package net.sydalor.android.signin2;

import net.sydalor.android.ui.state.AuthEvent;

/**
 * Composable lambda whose mode is fixed by the constructor used: 0 renders the consent content, 1
 * the sheet header (the news item of the obfuscated build's mode 2 is NewsItemContentLambda).
 */
public final class SignInContentLambda implements kotlin.jvm.functions.Function2 {
    // Selects which composable this instance renders.
    public final int mode;
    /**
     * An AuthEvent in mode 0; the click callback in mode 1.
     */
    public final Object target;
    /**
     * A SignInHandlers in mode 0; the ComposableLambdaImpl content in mode 1.
     */
    public final Object arg;
    public final boolean enabled;

    public SignInContentLambda(AuthEvent authEvent, SignInHandlers signInHandlers, boolean enabled) {
        mode = 0;
        target = authEvent;
        arg = signInHandlers;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (mode) {
            case 0:
                {
                    final AuthEvent state = (AuthEvent) target;
                    final SignInHandlers handlers = (SignInHandlers) arg;
                    int changed = (Integer) p1;
                    // When the two lowest bits of changed equal 2, no rendering is requested from
                    // this check, so bit 0 alone decides. For example, changed 2 may skip, while 0
                    // or 3 asks to render. If shouldExecute declines, skipToGroupEnd keeps the
                    // group's earlier output.
                    boolean shouldRender = (changed & 3) != 2;
                    final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                    if (composer.shouldExecute(shouldRender, changed & 1)) {
                        // Passes false in the slot SignInSheetRenderer calls showTitle and passes
                        // enabled as showClose, so this path never shows the title.
                        ConsentDialogKt.ConsentUiStateContent(state, handlers, false, enabled, composer, 384);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) target;
                    androidx.compose.runtime.internal.ComposableLambdaImpl modifier = (androidx.compose.runtime.internal.ComposableLambdaImpl) arg;
                    // The incoming changed int in p1 is ignored here, and the flags come from the
                    // fixed 385 instead.
                    int flags = net.sydalor.android.state3.ComposerUtils.updateChangedFlags(385);
                    ConsentDialogKt.ConsentDialog(enabled, onClick, modifier, (androidx.compose.runtime.Composer) p0, flags);
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * The changed argument is accepted but not stored.
     */
    public SignInContentLambda(boolean enabled, kotlin.jvm.functions.Function0 onClick, androidx.compose.runtime.internal.ComposableLambdaImpl modifier, int changed) {
        mode = 1;
        this.enabled = enabled;
        target = onClick;
        arg = modifier;
    }
}
