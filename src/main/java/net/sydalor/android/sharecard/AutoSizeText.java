/*
 * Composable body, run in a BoxWithConstraints scope, that draws text at the largest size between
 * the captured minimum and maximum at which the text lays out without visual overflow. Candidate
 * sizes are measured with a remembered TextMeasurer against the box's width and height. The range
 * is narrowed by bisection, and the text is drawn once at the chosen size.
 */
package net.sydalor.android.sharecard;

import kotlin.Unit;
import net.sydalor.android.density.ConstraintValues;
import net.sydalor.android.unit.Constraints;
import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import net.sydalor.android.callbacks5.ContextMenu;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.runtime.Composer;
import net.sydalor.android.text.TextMeasurer;
import net.sydalor.android.text.TextMeasurers;
import androidx.compose.ui.text.TextStyle;
import net.sydalor.android.textunit.ColorOps;

public final class AutoSizeText implements Function3 {
    public final float $minTextSize;
    public final float $maxTextSize;
    public final TextStyle $textStyle;
    public final String $text;
    public final long $color;
    public final int $maxLines;

    public AutoSizeText(float minTextSize, float maxTextSize, TextStyle textStyle, String text, long color, int maxLines) {
        this.$minTextSize = minTextSize;
        this.$maxTextSize = maxTextSize;
        this.$textStyle = textStyle;
        this.$text = text;
        this.$color = color;
        this.$maxLines = maxLines;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object flags) {
        BoxWithConstraintsScope boxWithConstraints = (BoxWithConstraintsScope) scope;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) flags;
        Intrinsics.checkNotNullParameter(boxWithConstraints, "$this$BoxWithConstraints");
        long constraints = ShareCardCalls.constraints(boxWithConstraints);
        if ((changed & 6) == 0) {
            changed |= composer.changed(boxWithConstraints) ? 4 : 2;
        }

        Composer composerImpl = composer;
        // The body runs only when shouldExecute allows it for these flags; otherwise
        // skipToGroupEnd keeps the content emitted before.
        if (composerImpl.shouldExecute((changed & 19) != 18, changed & 1)) {
            TextMeasurer textMeasurer = TextMeasurers.remember(composerImpl);
            Density density = composerImpl.consume(CompositionLocalsKt.getLocalDensity());

            // Width is clamped to at least one pixel, so a zero max width still gives a usable
            // constraint. An unbounded height becomes Integer.MAX_VALUE, which leaves width and
            // maxLines as the only causes of overflow.
            int max = Math.max(1, ShareCardCalls.roundToPx(density, ShareCardCalls.maxWidth(boxWithConstraints)));
            int h = ConstraintValues.hasBoundedHeight(constraints) ? ConstraintValues.maxHeight(constraints) : Integer.MAX_VALUE;
            String str = this.$text;
            int maxLines = this.$maxLines;
            // Binary search for the largest text size that still fits without overflow.
            float high = this.$maxTextSize;
            float low = this.$minTextSize;
            // Eighteen halvings shrink the range to (max − min)/2^18. For 12 to 40 that is
            // 28/262144, about 0.0001. The first mid is 26. On overflow high becomes 26 and the
            // next mid is 19; otherwise low becomes 26 and the next mid is 33.
            for (int step = 0; step < 18; step++) {
                float mid = (low + high) / 2.0f;
                if (TextMeasurer.measure(textMeasurer, str, ShareCardCalls.copyStyle(this.$textStyle, 0L, ColorOps.pack(4294967296L, mid), null, null, 0L, 0L, null, null, 16777213), maxLines, Constraints.build(max, h, 5), 972).getHasVisualOverflow()) {
                    // Overflow means the size is too big, so the upper bound drops; low always
                    // holds a size that was last seen to fit, or the minimum.
                    high = mid;
                } else {
                    low = mid;
                }
            }

            // Draws with low, not mid, so the size used is the last one that fit, and it stays at
            // the minimum if every mid overflowed. The second derived value is low × 1.2, so 20
            // gives 24.
            ContextMenu.text(str, null, this.$color, 0L, null, null, 0L, null, 0L, 2, false, maxLines, 0, ShareCardCalls.copyStyle(this.$textStyle, 0L, ColorOps.pack(4294967296L, low), null, null, 0L, ColorOps.toSp(low * 1.2d), null, null, 16646141), composerImpl, 0, 384, 110586);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
