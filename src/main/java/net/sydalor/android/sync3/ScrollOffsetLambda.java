/*
 * Uses one LayoutScope for two jobs chosen by classId. Mode 0 applies a scroll delta to
 * currentOffset within 0..offsetLimit and keeps sub-pixel remainders in the scope's accumulator.
 * Any other mode draws the content, then a fading gradient on its right edge while the offset is
 * below the limit. Both modes read the scope's live state, so the fade shrinks as scrolling nears
 * the end.
 */
package net.sydalor.android.sync3;

import java.util.List;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.drawing.DrawScope;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.LinearGradient;
import net.sydalor.android.graphics.ColorFilter2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import net.sydalor.android.node.DrawContentScope;
import kotlin.ranges.RangesKt;
import androidx.compose.runtime.MutableIntState;
import net.sydalor.android.titlerow.TrendingTitleRowsKt;

public final class ScrollOffsetLambda implements Function1 {
    public final int classId;
    public final LayoutScope state;

    public ScrollOffsetLambda(LayoutScope state, int i) {
        this.classId = i;
        switch (i) {
            case 1:
                float itemTopPadding = TrendingTitleRowsKt.topPadding;
                this.state = state;
                break;
            default:
                this.state = state;
                break;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        int i;
        switch (this.classId) {
            case 0:
                float fFloatValue = (Float) obj;
                LayoutScope state = this.state;
                MutableIntState current = state.currentOffset;
                // The target adds the carried fraction, so small deltas accumulate: offset 10,
                // delta 2.7 and accumulator 0.2 give 12.9.
                float target = current.getIntValue() + fFloatValue + state.accumulator;
                float fP = RangesKt.coerceIn(target, 0.0f, state.offsetLimit.getIntValue());
                // The delta counts as fully used only when clamping left the target unchanged.
                if (target == fP) {
                    i = 1;
                } else {
                    i = 0;
                }
                float consumed = fP - current.getIntValue();
                // Whole pixels go to the int offset and the rest is carried: 12.9 - 10 = 2.9
                // rounds to 3, so the offset becomes 13, the accumulator -0.1, and the call
                // returns 2.7.
                int iRound = Math.round(consumed);
                current.setIntValue(current.getIntValue() + iRound);
                state.accumulator = consumed - iRound;
                // a clamped scroll reports only the part that was actually applied
                if (i == 0) {
                    // For example, offset 98, limit 100 and delta 5 clamp to 100, so 2 is
                    // returned.
                    fFloatValue = consumed;
                }
                return Float.valueOf(fFloatValue);
            default:
                float fadeLength = TrendingTitleRowsKt.fadeLength;
                DrawContentScope drawWithContent = (DrawContentScope) obj;
                Intrinsics.checkNotNullParameter(drawWithContent, "$this$drawWithContent");
                DrawScope canvas = drawWithContent.drawScope;
                // The content is drawn first so the gradient paints over it.
                drawWithContent.drawContent();
                float itemPx = drawWithContent.toPx(fadeLength);
                LayoutScope state2 = this.state;
                // The fade width is the smaller of the remaining scroll and the fade length in
                // pixels, so it narrows to nothing at the end: 10 px left with a 24 px fade gives
                // 10.
                float fadeWidth = Math.min(state2.offsetLimit.getIntValue() - state2.currentOffset.getIntValue(), itemPx);
                if (fadeWidth > 0.0f) {
                    ColorFilter2[] colors = new ColorFilter2[2];
                    long startColor = ColorFilter2.SHADE_START;
                    colors[0] = new ColorFilter2(startColor);
                    long endColor = ColorFilter2.SHADE_END;
                    colors[1] = new ColorFilter2(endColor);
                    List listListOf = CollectionsKt.listOf(colors);
                    // Sizes pack the width as float bits in the high 32 bits and the height in the
                    // low 32 bits. The gradient runs horizontally at y 0 from width - fadeWidth to
                    // width, for example 390 to 400 on a 400 px canvas.
                    float fIntBitsToFloat = Float.intBitsToFloat((int) (canvas.size() >> 32)) - fadeWidth;
                    float fIntBitsToFloat2 = Float.intBitsToFloat((int) (canvas.size() >> 32));
                    long gradientStart = (long) Float.floatToRawIntBits(fIntBitsToFloat) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL;
                    long endX = Float.floatToRawIntBits(fIntBitsToFloat2);
                    long gradientEnd = Float.floatToRawIntBits(0.0f) & 0xffffffffL | endX << 32;
                    LinearGradient brushStops = new LinearGradient(listListOf, null, gradientStart, gradientEnd);
                    // The rectangle covers the same strip: fadeWidth wide and the full canvas
                    // height, starting at the gradient's start x.
                    long leftX = Float.floatToRawIntBits(Float.intBitsToFloat((int) (canvas.size() >> 32)) - fadeWidth);
                    long topLeft = Float.floatToRawIntBits(0.0f) & 0xffffffffL | leftX << 32;
                    float fIntBitsToFloat3 = Float.intBitsToFloat((int) (canvas.size() & 0xffffffffL));
                    DrawScope.drawRect(drawWithContent, brushStops, topLeft,
                            (long) Float.floatToRawIntBits(fadeWidth) << 32
                            | Float.floatToRawIntBits(fIntBitsToFloat3) & 0xffffffffL, 0.0f, null, 56);
                }
                return Unit.INSTANCE;
        }
    }
}
