/*
 * An immutable pairing of a Dp width with a Brush, compared by value, so two instances with equal
 * width and an equal brush are interchangeable as keys or state.
 */
package net.sydalor.android.sync3;

import androidx.compose.ui.graphics.Brush;
import net.sydalor.android.unit.Dp;

public final class CarouselStateHolder {
    public final float width;
    public final Brush brush;

    public CarouselStateHolder(float f, Brush brush) {
        this.width = f;
        this.brush = brush;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Width is compared with Dp.areEqual rather than ==, and the brush is compared with
            // its own equals.
            return (obj instanceof CarouselStateHolder) && Dp.areEqual(this.width, ((CarouselStateHolder) obj).width) && this.brush.equals(((CarouselStateHolder) obj).brush);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as 31 * width hash + brush hash.
        return this.brush.hashCode() + (Float.hashCode(this.width) * 31);
    }

    @Override
    public final String toString() {
        // The text prefix reads BorderStroke whatever the class is called, so logs and debug
        // output show that label.
        StringBuilder builder = new StringBuilder("BorderStroke(width=");
        com.lansano.otpublishers.headless.Internal.Helper.a.q(this.width, builder, ", brush=");
        builder.append(this.brush);
        builder.append(')');
        return builder.toString();
    }
}
