/*
 * Holds the three arguments of one limitHeight call so the composer can run that call again.
 * invoke takes its composer from the first argument and ignores the second, using the flags it
 * holds.
 */
package net.sydalor.android.material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.sharecard.ShareSheetKt;
import net.sydalor.android.state3.ComposerUtils;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * The restart block of ShareSheetKt.limitHeight: re-runs it with the same arguments when its scope is
 * invalidated.
 */
public final class HeightLimitRestart implements Function2 {
    public final float maxHeight;
    public final ComposableLambdaImpl content;
    /**
     * The changed flags of the call being captured; they are set again on every rerun.
     */
    public final int changed;

    public HeightLimitRestart(float maxHeight, ComposableLambdaImpl content, int changed) {
        this.maxHeight = maxHeight;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Sets bit 0 of the stored flags before ComposerUtils.updateChangedFlags adjusts them.
        ShareSheetKt.limitHeight(this.maxHeight, this.content, (Composer) composer, ComposerUtils.updateChangedFlags(this.changed | 1));
        // A Function2 must return an object, so Unit stands for no result.
        return Unit.INSTANCE;
    }
}
