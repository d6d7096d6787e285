/*
 * Static text helpers: a shared false BooleanState, a clamp from a float alpha to a paint's 0–255
 * alpha, a loop that draws each range of a layout in order, and a check that reports a style as
 * visible unless its paragraph mode is 1.
 */
package net.sydalor.android.textstyle;

import android.text.TextPaint;

import java.util.Iterator;
import java.util.List;

import net.sydalor.android.p4.l0;
import net.sydalor.android.p4.n;
import net.sydalor.android.p4.p;
import net.sydalor.android.dispatch11.a0;
import androidx.compose.ui.text.TextStyle;
import net.sydalor.android.dispatch11.c0;
import net.sydalor.android.dispatch11.h0;
import net.sydalor.android.dispatch11.j0;
import net.sydalor.android.dispatch11.r;

public abstract class SpanUtils {
    public static final BooleanState defaultState = new BooleanState(false);

    public static final void applyAlpha(final TextPaint textPaint, final float alpha) {
        // NaN leaves the paint's alpha unchanged.
        if (!Float.isNaN(alpha)) {
            float clamped = alpha < 0.0f ? 0.0f : alpha;
            // Clamped to 0..1 before scaling: 0.5 gives round(127.5) = 128, -2 gives 0 and 1.7
            // gives 255.
            int alpha2 = Math.round((clamped > 1.0f ? 1.0f : clamped) * 255);
            textPaint.setAlpha(alpha2);
        }
    }

    public static final void drawSpans(final a0 layout, final p canvas, final n brush, final float alpha, final l0 shadow, final net.sydalor.android.d6.k decoration, final net.sydalor.android.r4.e drawStyle) {
        final List<c0> textRanges = layout.h;
        Iterator<c0> it = textRanges.iterator();
        while (it.hasNext()) {
            final c0 range = it.next();
            // Every range draws with the same brush, alpha, shadow, decoration and style, and
            // canvas.g(0, b()) runs after each one, in list order.
            range.a.g(canvas, brush, alpha, shadow, decoration, drawStyle);
            canvas.g(0.0f, range.a.b());
        }
    }

    public static final boolean isVisible(final TextStyle style) {
        j0 styleExtra = style.c;
        h0 paragraphPart;
        r mode;
        // A missing style extra or paragraph part leaves mode null, which counts as visible.
        if (styleExtra != null && (paragraphPart = styleExtra.b) != null) {
            mode = new r(paragraphPart.b);
        } else {
            mode = null;
        }
        // Returns false only when mode exists and its value equals 1.
        return !(mode != null && mode.a == 1);
    }
}
