package net.sydalor.android.compose4;

import net.sydalor.android.actions.TextFieldController;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Restart lambda for two controller composables. On invoke it re-runs
 * ComposeHelper.controllerContent when the kind is 0 and controllerOverlay for any other kind,
 * passing the captured controller, content lambda and changed mask.
 */
public final class ChildRenderer implements kotlin.jvm.functions.Function2 {
    public final int $kindId;
    public final TextFieldController $modifiers;
    public final ComposableLambdaImpl $options;
    public final int $changed;

    public ChildRenderer(TextFieldController modifiers, ComposableLambdaImpl options, int changed, int kindId) {
        this.$kindId = kindId;
        this.$modifiers = modifiers;
        this.$options = options;
        this.$changed = changed;
    }

    /**
     * The Composer arrives as the first argument, and the second argument is ignored.
     */
    @Override
    public final Object invoke(Object paramObject1, Object paramObject2) {
        int kindId = this.$kindId;
        androidx.compose.runtime.Composer var0 = (androidx.compose.runtime.Composer) paramObject1;
        switch (kindId) {
            case 0:
                {
                    // Bit 1 is ORed into the captured mask before updateChangedFlags, so the
                    // re-run never uses a mask with that bit clear; the default branch does the
                    // same.
                    int changed = net.sydalor.android.state3.ComposerUtils.updateChangedFlags(this.$changed | 1);
                    ComposeHelper.controllerContent(this.$modifiers, this.$options, var0, changed);
                    break;
                }
            default:
                {
                    int changed = net.sydalor.android.state3.ComposerUtils.updateChangedFlags(this.$changed | 1);
                    ComposeHelper.controllerOverlay(this.$modifiers, this.$options, var0, changed);
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
