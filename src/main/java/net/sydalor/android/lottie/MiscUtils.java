/*
 * Numeric and geometry helpers: adding points, clamping to a range or to 0..255, a floor-style
 * modulo, turning ShapeData into an android Path, interpolation and key-path resolution. buildPath
 * keeps the previous end point in the static scratchPoint, so every caller of buildPath shares
 * that one object.
 */
package net.sydalor.android.lottie;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;

import net.sydalor.android.geometry.CurveSegment;
import net.sydalor.android.geometry.KeyPath;
import net.sydalor.android.shape.ShapeData;
import net.sydalor.android.shapes2.ShapeContent;
import net.sydalor.android.tagged.StringUtils;

public abstract class MiscUtils {
    public static final PointF scratchPoint = new PointF();

    /**
     * Returns a new point and leaves both inputs unchanged.
     */
    public static final PointF addPoints(PointF point1, PointF point2) {
        return new PointF(point1.x + point2.x, point1.y + point2.y);
    }

    /**
     * If min is greater than max, the result is always min.
     */
    public static final float clamp(float f, float min, float max) {
        return Math.max(min, Math.min(max, f));
    }

    /**
     * For example, -5 gives 0 and 300 gives 255.
     */
    public static final int clampByte(int i) {
        return Math.max(0, Math.min(255, i));
    }

    // modulo whose result takes the sign of the divisor
    public static final int floorMod(float f, float f2) {
        // Both arguments are truncated toward zero first, so 2.9 acts as 2; a divisor below 1 in
        // size becomes 0 and the division throws ArithmeticException.
        int i = (int) f;
        int i2 = (int) f2;
        int i3 = i / i2;
        // The quotient is lowered by one only when the signs differ and there is a remainder; for
        // -7 and 3, -7/3 = -2 becomes -3, and -7 - 3*(-3) gives 2.
        return i - (i2 * (((i ^ i2) >= 0) || i % i2 == 0 ? i3 : i3 - 1));
    }

    public static final void buildPath(ShapeData shapeData, Path path) {
        // Clears any earlier contents, so the path holds only this shape.
        path.reset();
        PointF initialPoint = shapeData.initialPoint;
        ArrayList curves = shapeData.curves;
        path.moveTo(initialPoint.x, initialPoint.y);
        float x = initialPoint.x;
        float y = initialPoint.y;
        PointF pointF = scratchPoint;
        pointF.set(x, y);
        for (int i = 0; i < curves.size(); i++) {
            CurveSegment curveSegment = (CurveSegment) curves.get(i);
            PointF pointF2 = curveSegment.control1;
            PointF pointF3 = curveSegment.control2;
            PointF pointF4 = curveSegment.endPoint;
            // a curve whose control points sit on its ends is a straight line
            if (pointF2.equals(pointF) && pointF3.equals(pointF4)) {
                path.lineTo(pointF4.x, pointF4.y);
            } else {
                path.cubicTo(pointF2.x, pointF2.y, pointF3.x, pointF3.y, pointF4.x, pointF4.y);
            }
            // Records this segment's end point so the next segment's first control point is
            // checked against it.
            pointF.set(pointF4.x, pointF4.y);
        }
        // Closing adds a segment from the last point back to the initial point.
        if (shapeData.closed) {
            path.close();
        }
    }

    public static final float lerp(float start, float stop, float fraction) {
        // Hands the arguments to StringUtils.interpolate as stop, start, fraction, start.
        return StringUtils.interpolate(stop, start, fraction, start);
    }

    /**
     * Adds a new KeyPath to arrayList only when keyPath matches the content's name at depth i. The
     * new path is keyPath2 plus that name, with resolvedElement set to the content.
     */
    public static final void addResolvedKeyPath(KeyPath keyPath, int i, ArrayList arrayList, KeyPath keyPath2, ShapeContent shapeContent) {
        if (keyPath.matches(i, shapeContent.getName())) {
            String name = shapeContent.getName();
            KeyPath keyPath3 = new KeyPath(keyPath2);
            keyPath3.keys.add(name);
            KeyPath keyPath4 = new KeyPath(keyPath3);
            keyPath4.resolvedElement = shapeContent;
            arrayList.add(keyPath4);
        }
    }
}
