/*
 * Adapts an Android Drawable to the painter contract: it draws the drawable sized to the draw
 * area, passes alpha, color filter and layout direction through to it, and reports its intrinsic
 * size. Two snapshot states link it to the drawable callback: an invalidation counter that onDraw
 * reads, so each increment triggers a redraw, and the packed intrinsic size. Activation installs
 * the lazily created callback, shows the drawable and starts any animation, and deactivation or
 * discarding undoes these steps in reverse order.
 */
package net.sydalor.android.painter;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import androidx.compose.ui.unit.LayoutDirection;

import kotlin.NoWhenBranchMatchedException;

import net.sydalor.android.geometry.PackedSize;
import net.sydalor.android.graphics.CanvasBridge;
import net.sydalor.android.graphics.ColorFilterHolder;
import net.sydalor.android.lazy.LazyValue;
import net.sydalor.android.compose6.LazyFactory;
import kotlin.math.MathKt;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import net.sydalor.android.paint.BasePainter;
import net.sydalor.android.ranges.RangeUtils;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.state.ActivationObserver;
import net.sydalor.android.state.MutableValue;

@SuppressWarnings("unused")
public final class DrawablePainter extends BasePainter implements ActivationObserver {
    public final Drawable drawable;
    /**
     * Incremented by the kind-0 callback, and its value matters only as a signal that something
     * changed.
     */
    public final MutableValue invalidations;
    public final MutableValue size;
    public final LazyValue callback;

    public DrawablePainter(Drawable drawable) {
        this.drawable = drawable;
        invalidations = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(0, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        // Intrinsic size packed into a long; unspecified (both dimensions NaN) when either dimension is negative
        size = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(new PackedSize(
                drawable.getIntrinsicWidth() < 0 || drawable.getIntrinsicHeight() < 0
                ? 9205357640488583168L
                : (long) Float.floatToRawIntBits(drawable.getIntrinsicWidth()) << 32
                  | Float.floatToRawIntBits(drawable.getIntrinsicHeight()) & 0xffffffffL), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        // Built lazily and first read in onActivated when the callback is installed.
        callback = LazyFactory.lazySynchronized(new com.lansano.otpublishers.headless.UI.fragment.o(this, 20));
        // Give the drawable bounds matching its intrinsic size when it has one
        if (drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
    }

    @Override
    public long getIntrinsicSize() {
        // Reads the current snapshot value, which the callback refreshes after each invalidation.
        return ((PackedSize) size.getValue()).packedValue;
    }

    @Override
    public void onDraw(ContentDrawScope drawScope) {
        var canvas = drawScope.canvasScope.drawContext.getCanvas();
        // Reads the invalidation counter; the value itself is unused
        ((Number) invalidations.getValue()).intValue();
        // The bounds follow the current draw size, with each dimension rounded, so 47.6 x 20.2
        // gives bounds of 48 x 20.
        drawable.setBounds(0, 0, MathKt.roundToInt(PackedSize.width(drawScope.canvasScope.getSize())), MathKt.roundToInt(PackedSize.height(drawScope.canvasScope.getSize())));
        try {
            // Saving and restoring keeps any canvas state the drawable changes from affecting
            // later drawing.
            canvas.save();
            drawable.draw(CanvasBridge.toNativeCanvas(canvas));
        } finally {
            canvas.restore();
        }
    }

    @Override
    public boolean applyAlpha(float f1) {
        // Maps alpha from 0..1 to 0..255 and clamps it to that range, so 0.5 rounds 127.5 up to
        // 128.
        drawable.setAlpha(RangeUtils.clamp(MathKt.roundToInt(f1 * 0xff), 0, 0xff));
        return true;
    }

    @Override
    public boolean applyColorFilter(ColorFilterHolder colorFilter) {
        // A null holder clears any filter already set on the drawable.
        drawable.setColorFilter(colorFilter != null ? colorFilter.nativeColorFilter : null);
        return true;
    }

    @Override
    public void applyLayoutDirection(LayoutDirection layoutDirection) {
        android.graphics.drawable.Drawable drawable = this.drawable;
        // Starts at 1, the RTL constant, and only Ltr resets it to 0.
        int i = 1;
        Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
        switch (layoutDirection) {
            case Ltr -> i = 0;
            case Rtl -> { }
            default -> throw new NoWhenBranchMatchedException();
        }
        drawable.setLayoutDirection(i);
    }

    @Override
    public void onActivated() {
        // The callback is set before visibility and start so that any invalidate or schedule calls
        // they trigger reach the painter.
        Drawable.Callback value = (Drawable.Callback) callback.getValue();
        final Drawable drawable = this.drawable;
        drawable.setCallback(value);
        drawable.setVisible(true, true);
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    @Override
    public void onDeactivated() {
        final Drawable drawable = this.drawable;
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
        // The callback is cleared last so that stopping and hiding can still notify it.
        drawable.setVisible(false, false);
        drawable.setCallback(null);
    }

    @Override
    public void onDiscarded() {
        // Discarding runs the same teardown as deactivation.
        onDeactivated();
    }
}
