package net.sydalor.android.dialog2;

import net.sydalor.android.composable.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;

/**
 * Restart block for showDialog: it holds the last arguments so the recompose scope can call
 * showDialog again with them.
 */
public final class DialogWrapper implements Function2 {
    public final int variant;
    public final Function0 onDismiss;
    public final ComposableLambdaImpl dialogContent;
    public final long color;
    public final boolean visible;
    public final int changed;

    public DialogWrapper(boolean visible, Function0 onDismiss, long color, ComposableLambdaImpl content, int changed, int variant) {
        this.variant = variant;
        this.visible = visible;
        this.onDismiss = onDismiss;
        this.color = color;
        this.dialogContent = content;
        this.changed = changed;
    }

    // Re-runs the dialog composable when its recompose scope is invalidated.
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both branches act the same; the variant only records which exit of showDialog set up
        // this block.
        switch (variant) {
            case 0:
                Composer $composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Setting bit 0 of the caller's changed flags forces this restarted call to
                // compose rather than skip.
                int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
                DialogComposables.showDialog(this.visible, this.onDismiss, this.color, this.dialogContent, $composer, flags);
                return Unit.INSTANCE;
            default:
                $composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                flags = ComposerUtils.updateChangedFlags(this.changed | 1);
                DialogComposables.showDialog(this.visible, this.onDismiss, this.color, this.dialogContent, $composer, flags);
                return Unit.INSTANCE;
        }
    }
}
