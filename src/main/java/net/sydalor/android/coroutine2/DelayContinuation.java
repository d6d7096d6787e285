/*
 * Continuation state for the suspending EventTokenRegistry.awaitPendingWorkStatus call. It keeps
 * the value it was resumed with and the state label, and on resumption re-enters that method with
 * itself so the method can continue from the saved label.
 */
package net.sydalor.android.coroutine2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelayContinuation extends ContinuationImpl {
    /**
     * Result delivered on resumption; read back by the suspending method.
     */
    public Object result;
    /**
     * State label; its sign bit is set on resumption, as the existing note says.
     */
    public int label;
    public final EventTokenRegistry owner;

    public DelayContinuation(EventTokenRegistry eventTokenRegistry, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = eventTokenRegistry;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the continuation as resumed before re-entering the suspending call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitPendingWorkStatus(0L, this);
    }
}
