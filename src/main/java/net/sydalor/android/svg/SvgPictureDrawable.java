/*
 * A PictureDrawable that stretches its Picture to fill the drawable's bounds, with independent
 * horizontal and vertical scale factors.
 */
package net.sydalor.android.svg;

import android.graphics.Canvas;
import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

import kotlin.jvm.internal.Intrinsics;

public final class SvgPictureDrawable extends PictureDrawable {
    public final Picture picture;

    public SvgPictureDrawable(Picture picture) {
        super(picture);
        this.picture = picture;
    }

    @Override
    public final void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Picture picture = this.picture;
        // Nothing is drawn when the picture has no width or height, which also avoids dividing by
        // zero below, or when the bounds are empty.
        if (picture.getWidth() > 0 && picture.getHeight() > 0 && !this.getBounds().isEmpty()) {
            int n = canvas.save();
            canvas.translate((float)this.getBounds().left, (float)this.getBounds().top);
            // For a 100x50 picture in 200x200 bounds at (10, 20), the canvas is shifted by (10,
            // 20) and scaled by 2.0 and 4.0.
            canvas.scale((float)this.getBounds().width() / (float)picture.getWidth(), (float)this.getBounds().height() / (float)picture.getHeight());
            canvas.drawPicture(picture);
            // Restoring to the saved count undoes the translate and scale, so later drawing on the
            // same canvas is not affected.
            canvas.restoreToCount(n);
        }
    }
}
