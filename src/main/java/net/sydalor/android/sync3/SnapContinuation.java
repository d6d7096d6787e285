/*
 * Suspension state for anchorViews.snap: resuming stores the value, sets the sign bit of label,
 * and calls snap again with the owner and this continuation.
 */
package net.sydalor.android.sync3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SnapContinuation extends ContinuationImpl {
    public int label;
    public final anchorViews owner;
    public Object result;

    public SnapContinuation(anchorViews trendingViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = trendingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return anchorViews.snap(this.owner, this);
    }
}
