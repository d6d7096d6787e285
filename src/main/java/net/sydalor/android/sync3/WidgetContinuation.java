/*
 * Suspension state for anchorViews.trackPointer, holding the owner and a PointerData slot.
 * Resuming stores the result, sets the sign bit of label, and calls trackPointer again with the
 * owner and this continuation.
 */
package net.sydalor.android.sync3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import net.sydalor.android.pointer.PointerData;

public final class WidgetContinuation extends ContinuationImpl {
    public int label;
    public PointerData pendingData;
    public final anchorViews owner;
    public Object result;

    public WidgetContinuation(anchorViews trendingViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = trendingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return anchorViews.trackPointer(this.owner, this);
    }
}
