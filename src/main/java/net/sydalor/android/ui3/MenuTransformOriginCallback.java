/*
 * Turns two integer rectangles into a transform origin. The first argument to invoke is the
 * reference bounds and the second is the child's bounds. invoke finds where they overlap on each
 * axis. It then writes the centre of that overlap, as a fraction of the child's width and height,
 * into the MutableState given at construction. That state is the only data kept between calls, and
 * each call replaces its value with a new TransformOrigin.
 */
package net.sydalor.android.ui3;

import net.sydalor.android.callbacks5.FloatDefaults;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.geometry.ScrollRect;
import net.sydalor.android.graphics.ColorValues;
import net.sydalor.android.graphics.TransformOrigin;
import androidx.compose.runtime.MutableState;

/**
 * The other role of PasswordVisibilityToggle in the obfuscated build (its tag other than 0), moved
 * here as it stood: a menu's position callback that stores the transform origin computed from two
 * bounds. Nothing calls it.
 */
public final class MenuTransformOriginCallback implements Function2 {
    /**
     * Receives every computed origin, so readers of the state always see the result of the most
     * recent call.
     */
    public final MutableState visibleState;

    public MenuTransformOriginCallback(MutableState visibleState) {
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        MutableState visibleState = this.visibleState;
                    // Stores the center of the overlap of both bounds as fractions of the child's size
                    ScrollRect bounds = (ScrollRect) obj;
                    ScrollRect childBounds = (ScrollRect) obj2;
                    float defaultValue = FloatDefaults.defaultValue;
                    int childLeft = childBounds.left;
                    int childBottom = childBounds.bottom;
                    int childRight = childBounds.right;
                    int childTop = childBounds.top;
                    int right = bounds.right;
                    int top = bounds.top;
                    int bottom = bounds.bottom;
                    int left = bounds.left;
                    float pivotY = 1.0F;
                    float pivotX;
                    // A child starting at or past the bounds' right edge gives 0, and one ending
                    // at or before their left edge gives 1. Otherwise the value is the midpoint of
                    // the overlap, measured from the child's left edge. Example: bounds 0..100 and
                    // child 50..150 overlap on 50..100. The midpoint is 75, which is 25 from the
                    // child's left edge, and 25 / 100 gives 0.25.
                    if (childLeft < right) {
                        if (childRight <= left) {
                            pivotX = 1.0F;
                        } else if (childBounds.width() != 0) {
                            int max = Math.max(left, childLeft);
                            pivotX = (float) ((Math.min(bounds.right, childRight) + max) / 2 - childLeft)
                                    / childBounds.width();
                        } else {
                            pivotX = 0.0F;
                        }
                    } else {
                        pivotX = 0.0F;
                    }
                    // pivotY starts at 1 and keeps it when the child ends at or above the bounds'
                    // top. It is 0 when the child starts at or below their bottom. Example: bounds
                    // 0..40 and child 20..60 overlap on 20..40, whose midpoint is 30. That is 10
                    // from the child's top, and 10 / 40 gives 0.25.
                    if (childTop < bottom) {
                        if (childBottom > top) {
                            if (childBounds.height() != 0) {
                                int max = Math.max(top, childTop);
                                pivotY = (float) ((Math.min(bottom, childBottom) + max) / 2 - childTop)
                                        / childBounds.height();
                            } else {
                                pivotY = 0.0F;
                            }
                        }
                    } else {
                        pivotY = 0.0F;
                    }
                    // Both fractions go into the single long that the TransformOrigin wraps.
                    long packed = ColorValues.packFloats(pivotX, pivotY);
                    visibleState.setValue(new TransformOrigin(packed));
                    return unit;
    }
}
