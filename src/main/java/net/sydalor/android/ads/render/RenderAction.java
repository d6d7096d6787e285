/*
 * Holds the arguments of one NativeUtils.formattedDateText call so that call can be run again
 * later. The constructor captures the arguments, and invoke takes the composer as its first
 * argument and passes everything back unchanged with recomputed changed flags. The second invoke
 * argument is ignored, and the result is always Unit.INSTANCE.
 */
package net.sydalor.android.ads.render;

import androidx.compose.ui.Modifier;
import net.sydalor.android.interop.NativeUtils;
import kotlin.Unit;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import kotlin.jvm.functions.Function2;

public final class RenderAction implements Function2 {
    public final long $startTimestampMs;
    public final s $this_run;
    public final TextStyle $modifier;
    public final long $maxWidthMm;
    public final float $fontSize;
    public final boolean $isBold;
    public final int $$changed;
    public final int $$default;

    public RenderAction(long $startTimestampMs, s $this_run, TextStyle $modifier, long $maxWidthMm, float $fontSize, boolean $isBold, int $$changed, int $$default) {
        this.$startTimestampMs = $startTimestampMs;
        this.$this_run = $this_run;
        this.$modifier = $modifier;
        this.$maxWidthMm = $maxWidthMm;
        this.$fontSize = $fontSize;
        this.$isBold = $isBold;
        this.$$changed = $$changed;
        this.$$default = $$default;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (l) $composer;
        // The flags come from the mask stored at construction, with its lowest bit forced on, run
        // through ComposerUtils.updateChangedFlags; $$default is forwarded as it is.
        int changedFlags = ComposerUtils.updateChangedFlags(this.$$changed | 1);
        NativeUtils.formattedDateText(this.$startTimestampMs, this.$this_run, this.$modifier, this.$maxWidthMm, this.$fontSize, this.$isBold, composer, changedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
