package net.sydalor.android.graphics;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

/**
 * Colors and the rectangle shape as the compiled composables take them: a color is the packed
 * long of Compose's Color, built from a 32-bit ARGB value.
 */
public final class ColorValues {
    public static final Shape rectangleShape = RectangleShapeKt.getRectangleShape();
    public static final Shape RECTANGLE = rectangleShape;
    public static final Shape Rectangle = rectangleShape;
    public static final Shape DEFAULT_SHAPE = rectangleShape;
    public static final Shape defaultShape = rectangleShape;
    public static final Shape defaultFilter = rectangleShape;
    public static final Shape shape = rectangleShape;

    private ColorValues() {
    }

    public static long ofLong(long argb) {
        return ColorKt.Color(argb);
    }

    public static long ofInt(int argb) {
        return ColorKt.Color(argb);
    }
}
