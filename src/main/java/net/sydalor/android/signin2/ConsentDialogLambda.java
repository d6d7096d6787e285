/*
 * Restarts SignInSheetKt.showSignInSheet. An instance stores the sheet holder, dismiss flag, both
 * callbacks, elevation, content and change flags from one call. When the runtime asks for
 * recomposition, invoke calls the function again with them and the given composer.
 */
package net.sydalor.android.signin2;

public final class ConsentDialogLambda implements kotlin.jvm.functions.Function2 {
    public final int branch;
    public final SheetStateHolder2 content;
    public final boolean dismissable;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final kotlin.jvm.functions.Function0 onAction;
    public final float elevation;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl sheetContent;
    /**
     * The caller's change bits as first received; invoke adds the force bit before passing them
     * on.
     */
    public final int changedFlags;

    public ConsentDialogLambda(SheetStateHolder2 sheetStateHolder2, boolean dismissable, kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function0 onAction, float elevation, androidx.compose.runtime.internal.ComposableLambdaImpl sheetContent, int changedFlags, int branch) {
        this.branch = branch;
        this.content = sheetStateHolder2;
        this.dismissable = dismissable;
        this.onDismiss = onDismiss;
        this.onAction = onAction;
        this.elevation = elevation;
        this.sheetContent = sheetContent;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both the 0 case and the default case make the same call, so the value of branch does not
        // change the outcome.
        int selected = this.branch;
        SheetStateHolder2 sheetStateHolder2 = this.content;
        switch (selected) {
            case 0: {
                // The first argument is the composer to recompose into; the second is only cast to
                // Integer, and its value is not used.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // Setting bit 1 makes the repeated call run its body instead of skipping; the
                // result then passes through ComposerUtils.updateChangedFlags.
                int changed = net.sydalor.android.state3.ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                SignInSheetKt.showSignInSheet(sheetStateHolder2, this.dismissable, this.onDismiss, this.onAction, this.elevation, this.sheetContent, composer, changed);
                break;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int changed = net.sydalor.android.state3.ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                SignInSheetKt.showSignInSheet(sheetStateHolder2, this.dismissable, this.onDismiss, this.onAction, this.elevation, this.sheetContent, composer, changed);
                break;
            }
        }
        // A restart block returns Unit, as Function2 requires an object result.
        return kotlin.Unit.INSTANCE;
    }
}
