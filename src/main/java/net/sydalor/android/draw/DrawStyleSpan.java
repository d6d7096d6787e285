/*
 * Text span that copies a fill or stroke drawing style onto the paint used for its characters. A
 * fill style only switches the paint to FILL; a stroke style switches it to STROKE, copies width,
 * miter limit, join and cap by mapping integer codes to Android enums, and clears any path effect.
 * A null paint is left untouched, and any other style class throws NoWhenBranchMatchedException.
 */
package net.sydalor.android.draw;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.style.DrawStyle;
import net.sydalor.android.style.FillStyle;
import net.sydalor.android.style.StrokeStyle;

public final class DrawStyleSpan extends CharacterStyle implements UpdateAppearance {
    public final DrawStyle drawStyle;

    public DrawStyleSpan(DrawStyle drawStyle) {
        this.drawStyle = drawStyle;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        Paint.Cap cap;
        if (textPaint != null) {
            DrawStyle style = this.drawStyle;
            if (Intrinsics.areEqual(style, FillStyle.INSTANCE)) {
                textPaint.setStyle(Paint.Style.FILL);
            } else if (style instanceof StrokeStyle) {
                textPaint.setStyle(Paint.Style.STROKE);
                StrokeStyle stroke = (StrokeStyle) this.drawStyle;
                textPaint.setStrokeWidth(stroke.width);
                textPaint.setStrokeMiter(stroke.miter);
                // Join codes 0, 1 and 2 map to MITER, ROUND and BEVEL, and cap codes 0, 1 and 2 to
                // BUTT, ROUND and SQUARE; any other code, such as 5, falls back to MITER or BUTT.
                int joinType = stroke.join;
                textPaint.setStrokeJoin(joinType == 0 ? Paint.Join.MITER : joinType == 1 ? Paint.Join.ROUND : joinType == 2 ? Paint.Join.BEVEL : Paint.Join.MITER);
                int capType = stroke.cap;
                if (capType == 0) {
                    cap = Paint.Cap.BUTT;
                } else if (capType == 1) {
                    cap = Paint.Cap.ROUND;
                } else {
                    cap = capType == 2 ? Paint.Cap.SQUARE : Paint.Cap.BUTT;
                }
                textPaint.setStrokeCap(cap);
                textPaint.setPathEffect(null);
            } else {
                throw new NoWhenBranchMatchedException();
            }
        }
    }
}
