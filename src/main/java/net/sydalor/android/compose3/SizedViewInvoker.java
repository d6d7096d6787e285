package net.sydalor.android.compose3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.graphics.ColorFilter2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import net.sydalor.android.textui.TextComposable;
import net.sydalor.android.typography.Density;
import net.sydalor.android.typography.TextStyle;

/** Re-invokes {@link TextComposable#render} with the captured arguments on recomposition. */
public final class SizedViewInvoker implements Function2 {
    /**
     * Captured arguments are replayed unchanged on each recomposition.
     */
    public final Density density;
    /**
     * Nullable; a null line limit is passed through as is.
     */
    public final Integer maxLines;
    public final long color;
    public final float alpha;
    public final ColorFilter2 colorFilter;
    public final Function1 callback;
    public final int changed;
    /**
     * Bitmask of parameters that took their default value in the original call.
     */
    public final int defaults;
    public final boolean enabled;
    public final Modifier modifier;
    public final String text;
    public final TextStyle textStyle;

    public SizedViewInvoker(Modifier modifier, String text, Density density, Integer maxLines, TextStyle textStyle, long color, float alpha, boolean enabled, ColorFilter2 colorFilter, Function1 callback, int changed, int defaults) {
        this.modifier = modifier;
        this.text = text;
        this.density = density;
        this.maxLines = maxLines;
        this.textStyle = textStyle;
        this.color = color;
        this.alpha = alpha;
        this.enabled = enabled;
        this.colorFilter = colorFilter;
        this.callback = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 of changed is forced so the replayed call always recomposes; only one flag word is
        // needed for this parameter count.
        TextComposable.render(this.modifier, this.text, this.density, this.maxLines, this.textStyle, this.color, this.alpha, this.enabled, this.colorFilter, this.callback, composer, ComposerUtils.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
