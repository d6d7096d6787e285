package net.sydalor.android.compose3;

import net.sydalor.android.charui.CharUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.graphics.ColorFilter2;
import net.sydalor.android.input.ImeAction;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import net.sydalor.android.typography.Density;
import net.sydalor.android.typography.TextStyle;

/** Re-invokes {@link CharUtils#render} with the captured arguments on recomposition. */
public final class ViewConfigInvoker implements Function2 {
    /**
     * Captured arguments are replayed unchanged on each recomposition.
     */
    public final Density density;
    public final TextStyle textStyle;
    public final long color;
    public final float alpha;
    public final ImeAction imeAction;
    public final ColorFilter2 colorFilter;
    public final Function1 callback;
    /**
     * Change flags of the original call; bit 0 is forced on when replaying.
     */
    public final int changed;
    public final boolean enabled;
    public final int changed1;
    public final boolean singleLine;
    public final Modifier modifier;
    public final String text;
    /**
     * Bitmask of parameters that took their default value in the original call.
     */
    public final int defaults;

    public ViewConfigInvoker(Modifier modifier, String text, Density density, TextStyle textStyle, long color, float alpha, boolean enabled, ImeAction imeAction, boolean singleLine, ColorFilter2 colorFilter, Function1 callback, int changed, int changed1, int defaults) {
        this.modifier = modifier;
        this.text = text;
        this.density = density;
        this.textStyle = textStyle;
        this.color = color;
        this.alpha = alpha;
        this.enabled = enabled;
        this.imeAction = imeAction;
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
        // Setting bit 0 of changed marks the call as forced so the group is recomposed rather than
        // skipped.
        CharUtils.render(this.modifier, this.text, this.density, this.textStyle, this.color, this.alpha, this.enabled, this.imeAction, this.singleLine, this.colorFilter, this.callback, composer, ComposerUtils.updateChangedFlags(this.changed | 1), ComposerUtils.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
