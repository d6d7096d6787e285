package net.sydalor.android.title;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.signin2.ConsentDialogKt;
import net.sydalor.android.state3.ComposerUtils;

/**
 * Case 5 of LambdaWrapper on its own: the restart lambda of ConsentDialogKt.ConsentBottomSheet,
 * which runs the dialog frame again with the same onDismiss and content and the captured changed
 * flags plus the forced-recompose bit.
 */
public final class SheetFrameRestart implements Function2 {
    public final Function0 onDismiss;
    public final ComposableLambdaImpl content;
    public final int changed;

    public SheetFrameRestart(Function0 onDismiss, ComposableLambdaImpl content, int changed) {
        this.onDismiss = onDismiss;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        ConsentDialogKt.ConsentBottomSheet(onDismiss, content, (Composer) composer, ComposerUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
