/*
 * Draws an image span at a fixed square size, centered vertically on the glyphs of its line rather
 * than resting on the baseline.
 */
package net.sydalor.android.listitems2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import kotlin.jvm.internal.Intrinsics;

public final class SizedImageSpan extends ImageSpan {
    /**
     * Used as the span's width; the drawable's bounds must already match it, because draw does not
     * set them.
     */
    public final int height;

    public SizedImageSpan(Drawable drawable, int height) {
        super(drawable);
        this.height = height;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(charSequence, "text");
        Intrinsics.checkNotNullParameter(paint, "paint");
        // Ascent is negative, so this is the offset from the baseline to the middle of the glyphs.
        // With ascent -30 and descent 10 the offset is -10; with a baseline y of 100 and a height
        // of 56, the image top lands at 62.
        float ascent = (paint.ascent() + paint.descent()) / 2;
        int spanHeight = this.height;
        float centerY = y + ascent;
        canvas.save();
        // Center the drawable vertically on the text line
        canvas.translate(x, centerY - (spanHeight / 2.0f));
        getDrawable().draw(canvas);
        canvas.restore();
    }

    @Override
    public final int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        Intrinsics.checkNotNullParameter(charSequence, "text");
        // Only the width is reported, and the font metrics are left untouched, so the span never
        // changes the line height.
        return this.height;
    }
}
