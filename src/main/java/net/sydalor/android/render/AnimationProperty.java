/*
 * Interface holding only constants, each implicitly public static final and created once when the
 * interface is initialized, including a 1x1 ALPHA_8 bitmap allocated at that moment.
 */
package net.sydalor.android.render;

import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Typeface;

import net.sydalor.android.animation.ValueHolder;

public interface AnimationProperty {
    /**
     * Each PointF is its own mutable instance starting at (0, 0); a write to one is seen by every
     * user of that constant.
     */
    PointF origin = new PointF();
    PointF anchor = new PointF();
    Float smallSize = 15f;
    Float mediumSize = 16f;
    Float largeSize = 17f;
    PointF offset = new PointF();
    PointF scale = new PointF();
    Float zeroValue = 0.0f;
    PointF point = new PointF();
    ValueHolder emptyHolder = new ValueHolder();
    Float unitValue = 1.0f;
    Float zeroAlias = zeroValue;
    /**
     * unitAlias copies zeroAlias, so it holds 0.0f and is the same Float object as zeroValue.
     */
    Float unitAlias = zeroAlias;
    Float twoValue = 2.0f;
    Float threeValue = 3.0f;
    Float fourValue = 4.0f;
    Float fiveValue = 5.0f;
    Float sixValue = 6.0f;
    Float sevenValue = 7.0f;
    Float eightValue = 8.0f;
    Float nineValue = 9.0f;
    Float tenValue = 10.0f;
    Float elevenValue = 11.0f;
    Float twelveValue = 12.0f;
    Float twelvePointOneValue = 12.1f;
    Float thirteenValue = 13.0f;
    Float fourteenValue = 14.0f;
    /**
     * These aliases point to the same boxed Float objects as smallSize, mediumSize and largeSize,
     * so == between each pair is true.
     */
    Float smallSizeAlias = smallSize;
    Float mediumSizeAlias = mediumSize;
    Float largeSizeAlias = largeSize;
    Float eighteenValue = 18.0f;
    ColorFilter emptyFilter = new ColorFilter();
    Integer[] emptyIntegers = new Integer[0];
    Typeface defaultTypeface = Typeface.DEFAULT;
    Bitmap placeholderBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
    String textKey = createTextKey();

    static String createTextKey() {
        return "dynamic_text";
    }

    Path emptyPath = new Path();
}
