/*
 * Holds shadow settings (blur radius, x and y offset, and an ARGB colour) and applies them to a
 * LayerPaint. The paint's shadow alpha is the colour's alpha scaled by an opacity; when that
 * reaches zero, the shadow is cleared instead. transform moves the offset and radius through a
 * Matrix, and applyAlpha folds an opacity into the stored colour itself.
 */
package net.sydalor.android.lottie;

import android.graphics.Color;
import android.graphics.Matrix;

import net.sydalor.android.paint.LayerPaint;

public final class DrawingContext {
    /**
     * A two-slot scratch array created on first use by transform; the copy constructor leaves it
     * null, so copies never share it.
     */
    public float[] mapPoints;
    public float shadowRadius = 0.0f;
    public float shadowDx = 0.0f;
    public float shadowDy = 0.0f;
    public int shadowColor = 0;

    public DrawingContext() {}

    /**
     * Copies the four shadow values only.
     */
    public DrawingContext(DrawingContext copy) {
        this.shadowRadius = copy.shadowRadius;
        this.shadowDx = copy.shadowDx;
        this.shadowDy = copy.shadowDy;
        this.shadowColor = copy.shadowColor;
        this.mapPoints = null;
    }

    /**
     * The opacity is clamped to 0..255 before use, so out-of-range values act as 0 or 255.
     */
    public final void applyShadow(int opacity, LayerPaint paint) {
        int alpha = Color.alpha(this.shadowColor);
        int opacityAlpha = MiscUtils.clampByte(opacity);
        Matrix matrix = IdentityHolder.identity;
        // Multiplies the colour alpha by the opacity as fractions of 255 and truncates the result;
        // for example, alpha 128 with opacity 0 gives 0, so the shadow is cleared.
        int shadowAlpha = (int) (alpha / 255.0f * opacityAlpha / 255.0f * 255.0f);
        if (shadowAlpha > 0) {
            // Keeps the stored red, green and blue and replaces only the alpha.
            int shadowColor = Color.argb(shadowAlpha, Color.red(this.shadowColor), Color.green(this.shadowColor), Color.blue(this.shadowColor));
            float f = this.shadowRadius;
            // the shadow layer needs a positive radius to be drawn
            if (f < Float.MIN_VALUE) {
                f = Float.MIN_VALUE;
            }
            paint.setShadowLayer(f, this.shadowDx, this.shadowDy, shadowColor);
            return;
        }
        paint.clearShadowLayer();
    }

    /**
     * Changes shadowColor in place, so repeated calls compound; for example, alpha 200 with
     * opacity 128 gives round(128*200/255) = 100.
     */
    public final void applyAlpha(int opacity) {
        int opacityAlpha = Color.alpha(this.shadowColor);
        this.shadowColor = Color.argb(Math.round(MiscUtils.clampByte(opacity) * opacityAlpha / 255.0f), Color.red(this.shadowColor), Color.green(this.shadowColor), Color.blue(this.shadowColor));
    }

    public final void transform(Matrix matrix) {
        if (this.mapPoints == null) {
            this.mapPoints = new float[2];
        }
        float[] points = this.mapPoints;
        points[0] = this.shadowDx;
        points[1] = this.shadowDy;
        // mapVectors ignores the matrix's translation, so only scale, rotation and skew change the
        // offset.
        matrix.mapVectors(points);
        this.shadowDx = points[0];
        this.shadowDy = points[1];
        // mapRadius scales the blur radius by the matrix's average scale.
        this.shadowRadius = matrix.mapRadius(this.shadowRadius);
    }
}
