/*
 * Supplies a Compose content slot that takes the content lambda, a composer and changed flags, and
 * wraps that content in the consent UI when it runs. payload holds the dismiss callback, and
 * enabled either gates the sheet or goes to the dialog. The content is wrapped in a
 * BookmarkSelectionCallback (kind 1 for the sheet, 0 for the dialog) and remembered through
 * ComposableLambdaFactory, so the consent composable renders the caller's content.
 */
package net.sydalor.android.signin2;

import net.sydalor.android.callbacks2.ComposableLambdaFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

/**
 * One Function3 that picks its body by kind: 0 wraps content in the consent sheet, 1 in the consent
 * dialog; kinds 2 and 3 (a draw modifier, a search's no-results message) are in ComposeContentExtraLambda.
 */
public final class ComposeContentLambda implements Function3 {
    /**
     * Only 0 selects the sheet branch; every other value, not just 1, takes the dialog branch.
     */
    public final int kind;
    public final Object payload;
    public final boolean enabled;

    public ComposeContentLambda(Object obj, boolean z, int i) {
        this.kind = i;
        this.payload = obj;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i;
        Function0 onDismiss;
        Function2 content;
        int kind = this.kind;
        boolean z = this.enabled;
        switch (kind) {
            case 0:
                onDismiss = (Function0) this.payload;
                content = (Function2) obj;
                Composer composer = (Composer) obj2;
                i = (Integer) obj3;
                Intrinsics.checkNotNullParameter(content, "content");
                // When bits 1 and 2 (mask 6) are zero, the composer is asked whether content
                // changed: 4 marks it changed, 2 unchanged; e.g. i=1 with content unchanged
                // becomes 3.
                if ((i & 6) == 0) {
                    i |= composer.changed(content) ? 4 : 2;
                }
                Composer composerImpl = composer;
                // The test is false only for the pattern 18 under mask 19, e.g. i=18; i=20
                // (content changed) gives true and the sheet is composed.
                if (composerImpl.shouldExecute((i & 19) != 18, i & 1)) {
                    // Either branch opens a replace group with its own key, so flipping enabled
                    // replaces the group's contents instead of reusing them.
                    if (z) {
                        composerImpl.startReplaceGroup(1328655314);
                        ConsentDialogKt.ConsentBottomSheet(onDismiss, ComposableLambdaFactory.rememberLambda(369152862, new BookmarkSelectionCallback(1, content), composerImpl), composerImpl, 48);
                    } else {
                        composerImpl.startReplaceGroup(1317945527);
                    }
                    // Closes whichever replace group the branch above opened.
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                onDismiss = (Function0) this.payload;
                content = (Function2) obj;
                Composer dialogComposer = (Composer) obj2;
                i = (Integer) obj3;
                Intrinsics.checkNotNullParameter(content, "content");
                if ((i & 6) == 0) {
                    i |= dialogComposer.changed(content) ? 4 : 2;
                }
                boolean shouldRender = (i & 19) != 18;
                int forced = i & 1;
                Composer dialogComposerImpl = dialogComposer;
                if (dialogComposerImpl.shouldExecute(shouldRender, forced)) {
                    ConsentDialogKt.ConsentDialog(z, onDismiss, ComposableLambdaFactory.rememberLambda(1049884082, new BookmarkSelectionCallback(0, content), dialogComposerImpl), dialogComposerImpl, 384);
                } else {
                    dialogComposerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets the same fields as the other constructor; only the argument order differs.
     */
    public ComposeContentLambda(boolean z, Function0 function0, int i) {
        this.kind = i;
        this.enabled = z;
        this.payload = function0;
    }
}
