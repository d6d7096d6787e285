package net.sydalor.android.images;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.sharecard.ShareSheetKt;
import net.sydalor.android.state3.ComposerUtils;

/**
 * The restart block of ShareSheetKt.showLabel (image2.ActionButtonLambda's label case, which
 * waits on other composables): re-runs it with the same label, modifier and masks.
 */
public final class LabelRestart implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public LabelRestart(String text, Modifier modifier, int changed, int defaults) {
        this.text = text;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ShareSheetKt.showLabel(this.text, this.modifier, (Composer) composer, ComposerUtils.updateChangedFlags(this.changed | 1),
                this.defaults);
        return Unit.INSTANCE;
    }
}
