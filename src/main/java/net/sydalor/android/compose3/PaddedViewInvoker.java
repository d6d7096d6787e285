package net.sydalor.android.compose3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.graphics.ColorFilter2;
import androidx.compose.ui.Modifier;
import net.sydalor.android.resultui.ResultChecks;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import net.sydalor.android.typography.Density;
import net.sydalor.android.typography.TextStyle;

/** Re-invokes {@link ResultChecks#render} with the captured arguments on recomposition. */
public final class PaddedViewInvoker implements Function2 {
    /**
     * Captured arguments are replayed unchanged on each recomposition.
     */
    public final Modifier modifier;
    public final Density density;
    /**
     * Nullable; a null line limit is passed through as is.
     */
    public final Integer maxLines;
    public final long color;
    public final float alpha;
    public final boolean enabled;
    public final boolean singleLine;
    public final ColorFilter2 colorFilter;
    public final int changed;
    /**
     * Second flag word, needed because the parameter count exceeds what one flag word covers.
     */
    public final int changed1;
    public final boolean clickable;
    public final String text;
    public final Function1 callback;
    public final TextStyle textStyle;
    /**
     * Bitmask of parameters that took their default value in the original call.
     */
    public final int defaults;

    public PaddedViewInvoker(String text, Modifier modifier, Density density, Integer maxLines, TextStyle textStyle, long color, float alpha, boolean enabled, boolean clickable, boolean singleLine, ColorFilter2 colorFilter, Function1 callback, int changed, int changed1, int defaults) {
        this.text = text;
        this.modifier = modifier;
        this.density = density;
        this.maxLines = maxLines;
        this.textStyle = textStyle;
        this.color = color;
        this.alpha = alpha;
        this.enabled = enabled;
        this.clickable = clickable;
        this.singleLine = singleLine;
        this.colorFilter = colorFilter;
        this.callback = callback;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only the first flag word gets the forced bit 0; the second is passed through
        // updateChangedFlags unchanged in meaning.
        ResultChecks.render(this.text, this.modifier, this.density, this.maxLines, this.textStyle, this.color, this.alpha, this.enabled, this.clickable, this.singleLine, this.colorFilter, this.callback, composer, ComposerUtils.updateChangedFlags(this.changed | 1), ComposerUtils.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
