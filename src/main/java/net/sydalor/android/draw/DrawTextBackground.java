/*
 * Deferred drawing step that, when invoked, asks a span's shape for an outline sized by packedSize
 * and paints it behind text at startX, centred vertically on centerY. Path outlines and non-simple
 * rounded rectangles are drawn as paths under a temporary canvas translation, while simple rounded
 * rectangles and plain rectangles are drawn directly from edge coordinates.
 */
package net.sydalor.android.draw;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.compose.ui.unit.LayoutDirection;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function0;
import net.sydalor.android.geometry.BoundsRect;
import net.sydalor.android.geometry.RoundedRect;
import net.sydalor.android.graphics.ColorValues;
import net.sydalor.android.graphics.GraphicsPath;
import net.sydalor.android.graphics.PathFactory;
import net.sydalor.android.graphics.PathOutline;
import net.sydalor.android.graphics.RectOutline;
import net.sydalor.android.graphics.RoundedOutline;
import net.sydalor.android.helpers.AutoStartHelper;
import kotlin.Unit;
import net.sydalor.android.strings.StringUtils;

public final class DrawTextBackground implements Function0 {
    public final Canvas canvas;
    public final float centerY;
    public final long packedSize;
    public final Paint paint;
    public final ShapeSpan renderer;
    public final int startX;
    public final int layoutDirection;

    public DrawTextBackground(ShapeSpan renderer, long packedSize, int layoutDirection, Canvas canvas, Paint paint, int startX, float centerY) {
        this.renderer = renderer;
        this.packedSize = packedSize;
        this.layoutDirection = layoutDirection;
        this.canvas = canvas;
        this.paint = paint;
        this.startX = startX;
        this.centerY = centerY;
    }

    // Draws the span's shape outline starting at startX, vertically centred on centerY.
    @Override
    public final Object invoke() {
        // Any layoutDirection above zero selects Ltr; zero or negative selects Rtl.
        ColorValues outline = this.renderer.shape.createOutline(this.packedSize, this.layoutDirection > 0 ? LayoutDirection.Ltr : LayoutDirection.Rtl, this.renderer.density);
        boolean isPathOutline = outline instanceof PathOutline;
        int left = this.startX;
        Canvas canvas = this.canvas;
        if (isPathOutline) {
            // The save and restore calls undo the translation so later drawing on the shared
            // canvas is not shifted.
            canvas.save();
            PathOutline pathOutline = (PathOutline) outline;
            BoundsRect bounds = pathOutline.getBounds();
            // Shifting up by half the bounds height centres the path: a centerY of 50 and a height
            // of 20 put its origin at y 40.
            canvas.translate(left, this.centerY - (bounds.bottom - bounds.top) / 2.0f);
            GraphicsPath path = pathOutline.path;
            // Only GraphicsPath exposes an Android path; any other path class throws
            // UnsupportedOperationException.
            if (!(path instanceof GraphicsPath)) {
                throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
            }
            canvas.drawPath(path.androidPath, this.paint);
            canvas.restore();
        } else if (outline instanceof RoundedOutline) {
            RoundedRect roundRect = ((RoundedOutline) outline).roundRect;
            // Rectangles that fail isSimple are turned into a path and drawn like a path outline;
            // the others go straight to drawRoundRect with one radius.
            if (!AutoStartHelper.isSimple(roundRect)) {
                GraphicsPath roundRectPath = PathFactory.create();
                GraphicsPath.addRoundRect(roundRectPath, roundRect);
                canvas.save();
                canvas.translate(left, this.centerY - (roundRect.getHeight() / 2.0f));
                canvas.drawPath(roundRectPath.androidPath, this.paint);
                canvas.restore();
            } else {
                // The upper 32 bits hold the corner radius as float bits.
                float intBitsToFloat = Float.intBitsToFloat((int) (roundRect.cornerRadius >> 32));
                float cy = this.centerY;
                // The right edge is startX plus width times layoutDirection: a width of 40 at
                // startX 100 gives 140 for direction 1 and 60 for -1.
                canvas.drawRoundRect(left, cy - (roundRect.getHeight() / 2.0f), (roundRect.getWidth() * this.layoutDirection) + left, (roundRect.getHeight() / 2.0f) + cy, intBitsToFloat, intBitsToFloat, this.paint);
            }
        } else {
            if (!(outline instanceof RectOutline)) {
                throw new NoWhenBranchMatchedException();
            }
            BoundsRect drawBounds = ((RectOutline) outline).rect;
            float halfHeight = (drawBounds.bottom - drawBounds.top) / 2.0f;
            // The end x comes from computeEnd with the rect's right and left, the direction and
            // startX; vertically the rect spans half its height on either side of centerY.
            canvas.drawRect(left, this.centerY - halfHeight, StringUtils.computeEnd(drawBounds.right, drawBounds.left, this.layoutDirection, left), halfHeight + this.centerY, this.paint);
        }
        return Unit.INSTANCE;
    }
}
