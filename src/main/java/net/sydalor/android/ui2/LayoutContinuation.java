/*
 * Saves the long value of ScrollConnection.afterFling across suspension; resuming stores the
 * result, flags the sign bit of label and re-enters afterFling with this continuation.
 */
package net.sydalor.android.ui2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LayoutContinuation extends ContinuationImpl {
    public long savedValue;
    public Object result;
    public int label;
    public final ScrollConnection owner;

    public LayoutContinuation(ScrollConnection owner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.afterFling(0L, 0L, this);
    }
}
