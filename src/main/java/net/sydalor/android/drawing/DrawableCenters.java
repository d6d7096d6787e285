/*
 * Finds a point near the top-right of a drawable's visible pixels and caches the result per
 * constant state. The drawable is rendered into a bitmap whose longer side is 64 pixels.
 * cachedCenter is the entry point: it checks the shared LRU cache and falls back to findCenter,
 * which does the rendering and the pixel scan. Results are fractions of width and height, so they
 * do not depend on the bitmap size.
 */
package net.sydalor.android.drawing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.LruCache;

import kotlin.jvm.internal.Intrinsics;

public abstract class DrawableCenters {

    /**
     * Holds at most 32 results, and drawables that share a constant state share one entry. Adding
     * a 33rd entry drops the least recently used one.
     */
    public static final LruCache<Drawable.ConstantState, PointF> cache = new LruCache<>(32);

    public static final PointF cachedCenter(Drawable drawable) {
        Drawable.ConstantState constantState = drawable.getConstantState();
        // Without a constant state there is no cache key, so the center is recomputed on every
        // call.
        if (constantState == null) {
            return findCenter(drawable);
        }
        PointF pointCenter = cache.get(constantState);
        if (pointCenter != null) {
            return pointCenter;
        }
        PointF pointCenter2 = findCenter(drawable);
        // A null result is not cached, so a drawable with no pixel reaching the alpha threshold is
        // rendered again on each call.
        if (pointCenter2 == null) {
            return null;
        }
        cache.put(constantState, pointCenter2);
        return pointCenter2;
    }

    /**
     * Renders the drawable into a small bitmap and returns the opaque pixel nearest the
     * top-right corner of its visible area, in 0..1 coordinates, or null if nothing is opaque.
     */
    public static final PointF findCenter(Drawable drawable) {
        Drawable drawableMutate;
        Drawable copy;
        Drawable drawableMutate2 = drawable;
        Integer numValueOf = drawableMutate2.getIntrinsicWidth();
        // Non-positive intrinsic sizes, such as the value reported by a drawable with no intrinsic
        // size, fall back to 64.
        if (!(numValueOf > 0)) {
            numValueOf = null;
        }
        int iIntValue2 = numValueOf != null ? numValueOf.intValue() : 64;

        Integer numValueOf2 = drawableMutate2.getIntrinsicHeight();
        if (!(numValueOf2 > 0)) {
            numValueOf2 = null;
        }
        int iIntValue3 = numValueOf2 != null ? numValueOf2.intValue() : 64;

        // Scales so the longer side becomes 64. A 200x100 drawable gives fMax 0.32 and a 64x32
        // bitmap, and a 16x16 one is scaled up to 64x64.
        float fMax = (float) 64 / Math.max(iIntValue2, iIntValue3);
        // Keeps each side at least 1 pixel, since createBitmap rejects zero. For example, 1000x1
        // gives 64 by 0.064, which truncates to 0 and is raised to 1.
        int imax = Math.max(1, (int) (iIntValue2 * fMax));
        int iMax = Math.max(1, (int) (iIntValue3 * fMax));

        Drawable.ConstantState constantState = drawableMutate2.getConstantState();
        // When a copy can be made, the copy is drawn so the bounds set below do not touch the
        // caller's drawable. Otherwise the original is drawn and its bounds are saved for the
        // finally block.
        if (constantState == null || (copy = constantState.newDrawable()) == null) {
            drawableMutate = null;
        } else {
            drawableMutate = copy.mutate();
        }

        Drawable target = drawableMutate != null ? drawableMutate : drawableMutate2;

        Rect rectValueOf = null;
        if (drawableMutate == null) {
            rectValueOf = new Rect(drawableMutate2.getBounds());
        }

        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(imax, iMax, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(bitmapCreateBitmap, "createBitmap(...)");
        try {
            target.setBounds(0, 0, imax, iMax);
            target.draw(new Canvas(bitmapCreateBitmap));

            int[] pixels = new int[imax * iMax];
            bitmapCreateBitmap.getPixels(pixels, 0, imax, 0, 0, imax, iMax);

            int binIndex = -1;
            int cols = Integer.MAX_VALUE;

            for (int row = 0; row < iMax; ++row) {
                for (int col = 0; col < imax; ++col) {
                    int pixel = pixels[row * imax + col];
                    // A pixel counts as visible when its alpha byte is at least 64 out of 255.
                    if ((pixel >>> 24) >= 64) {
                        // After this pass binIndex is the rightmost visible column and cols the
                        // topmost visible row; together they give the top-right corner of the
                        // visible bounding box.
                        binIndex = Math.max(binIndex, col);
                        cols = Math.min(cols, row);
                    }
                }
            }
            // With no visible pixel the result is null, and the finally block still restores
            // bounds and recycles the bitmap.
            if (!(binIndex >= 0)) {
                return null;
            }
            int centerRow = cols;
            int centerCol = binIndex;
            int bestDistance = Integer.MAX_VALUE;
            for (int row = 0; row < iMax; ++row) {
                for (int col = 0; col < imax; ++col) {
                    int pixel = pixels[row * imax + col];
                    if ((pixel >>> 24) >= 64) {
                        // Distance to the corner is the larger of the column gap and the row gap.
                        // For example, with the corner at row 2, col 10, pixel (3,10) scores 1 and
                        // pixel (2,7) scores 3. Ties go to the larger column; among equal columns
                        // the earlier row stays, because a later row needs a strictly smaller
                        // distance.
                        int distance = Math.max(binIndex - col, row - cols);
                        if (distance < bestDistance || (distance == bestDistance && col > centerCol)) {
                            bestDistance = distance;
                            centerRow = row;
                            centerCol = col;
                        }
                    }
                }
            }
            // Adding 0.5 points at the middle of the pixel, so column 63 of 64 gives 63.5/64,
            // about 0.99.
            return new PointF((centerCol + 0.5f) / imax, (centerRow + 0.5f) / iMax);
        } finally {
            // Runs on every exit, including the null return and any exception thrown by draw.
            if (rectValueOf != null) {
                drawableMutate2.setBounds(rectValueOf);
            }
            bitmapCreateBitmap.recycle();
        }
    }
}
