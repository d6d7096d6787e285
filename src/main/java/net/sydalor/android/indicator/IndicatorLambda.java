/*
 * Restart lambda that re-invokes ColorOps.indicator with the captured enabled, loading, duration,
 * modifier, showBorder, flags and size. This lets a recomposition redraw the indicator with the
 * same arguments.
 */
package net.sydalor.android.indicator;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import net.sydalor.android.widgets.ColorOps;
import kotlin.jvm.functions.Function2;

public final class IndicatorLambda implements Function2 {
    /**
     * kind is stored, but all three branches make the same call, so its value does not change what
     * happens.
     */
    public final int kind;
    public final boolean enabled;
    public final boolean loading;
    public final Long duration;
    public final Modifier modifier;
    public final boolean showBorder;
    public final int flags;
    public final int size;

    public IndicatorLambda(boolean enabled, boolean loading, Long duration, Modifier modifier, boolean showBorder, int flags, int size, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.loading = loading;
        this.duration = duration;
        this.modifier = modifier;
        this.showBorder = showBorder;
        this.flags = flags;
        this.size = size;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // flags | 1 sets bit 0, which the composables here pass as the second argument to
                // shouldExecute. For example, flags 6 becomes 7 before
                // ComposerUtils.updateChangedFlags processes it.
                int C = ComposerUtils.updateChangedFlags(this.flags | 1);
                ColorOps.indicator(this.enabled, this.loading, this.duration, this.modifier, this.showBorder, composer, C, this.size);
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int C2 = ComposerUtils.updateChangedFlags(this.flags | 1);
                ColorOps.indicator(this.enabled, this.loading, this.duration, this.modifier, this.showBorder, composer2, C2, this.size);
                break;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int C3 = ComposerUtils.updateChangedFlags(this.flags | 1);
                ColorOps.indicator(this.enabled, this.loading, this.duration, this.modifier, this.showBorder, composer3, C3, this.size);
                break;
        }
        return Unit.INSTANCE;
    }
}
