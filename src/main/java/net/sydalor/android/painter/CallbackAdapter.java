/*
 * Forwards a Drawable's invalidate and schedule callbacks according to kind: kind 0 treats the
 * owner as a DrawablePainter, and every other kind treats it as a TransitionHost. For kind 0, an
 * invalidation increments the painter's invalidation counter and recomputes its packed intrinsic
 * size, while schedule and unschedule post to or remove from the shared main-thread Handler. Other
 * kinds pass each call on to the host's matching self method.
 */
package net.sydalor.android.painter;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import net.sydalor.android.drawables.TransitionHost;
import net.sydalor.android.geometry.PackedSize;
import net.sydalor.android.lazy.UnsynchronizedLazy;
import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("unused")
public final class CallbackAdapter implements Drawable.Callback {
    /**
     * Chooses the branch in each callback, and the owner must have the matching type or the cast
     * fails.
     */
    public final int kind;
    public final Object owner;

    public CallbackAdapter(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void invalidateDrawable(Drawable d) {
        switch (kind) {
            case 0 ->  { Intrinsics.checkNotNullParameter(d, "d");
                         DrawablePainter dp = (DrawablePainter)owner;
                         // Changing this observed counter causes a redraw of any draw pass that
                         // read it.
                         dp.invalidations.setValue(((Number) dp.invalidations.getValue()).intValue() + 1);
                         // The size is unspecified when either dimension is negative; otherwise
                         // the width's float bits fill the high 32 bits and the height's the low
                         // 32, so 24x24 packs to 0x41C0000041C00000.
                         dp.size.setValue(new PackedSize(
                             dp.drawable.getIntrinsicWidth() < 0 || dp.drawable.getIntrinsicHeight() < 0
                             ? 9205357640488583168L
                             : (long) Float.floatToRawIntBits(dp.drawable.getIntrinsicWidth()) << 32
                               | Float.floatToRawIntBits(dp.drawable.getIntrinsicHeight()) & 0xffffffffL));
                         return; }
            default -> ((TransitionHost)owner).invalidateSelf();
        }
    }

    @Override
    public void scheduleDrawable(Drawable d, Runnable what, long when) {
        switch (kind) {
            case 0 ->  { Intrinsics.checkNotNullParameter(d, "d");
                         Intrinsics.checkNotNullParameter(what, "what");
                         ((Handler) ((UnsynchronizedLazy) DrawableHandlers.mainHandler).getValue()).postAtTime(what, when);
                         return; }
            default -> ((TransitionHost)owner).scheduleSelf(what, when);
        }
    }

    @Override
    public void unscheduleDrawable(Drawable d, Runnable what) {
        switch (kind) {
            case 0 ->  { Intrinsics.checkNotNullParameter(d, "d");
                         Intrinsics.checkNotNullParameter(what, "what");
                         ((Handler) ((UnsynchronizedLazy) DrawableHandlers.mainHandler).getValue()).removeCallbacks(what); }
            default -> ((TransitionHost)owner).unscheduleSelf(what);
        }
    }
}
