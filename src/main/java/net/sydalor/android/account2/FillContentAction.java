package net.sydalor.android.account2;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.unit.IntSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The account screen's onSizeChanged callbacks: each writes the measured height, in pixels, into
 * its captured state (kind 0 the scrolling content, 1 the donate section, 2 the viewport); the
 * screen compares them to decide whether the content overflows.
 */
public final class FillContentAction implements Function1 {
    public final MutableIntState height;
    public final int kind;

    public FillContentAction(MutableIntState height, int kind) {
        this.height = height;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object size) {
        // IntSize packs the width in the upper and the height in the lower 32 bits.
        this.height.setIntValue((int) (((IntSize) size).getPackedValue() & 0xFFFFFFFFL));
        return Unit.INSTANCE;
    }
}
