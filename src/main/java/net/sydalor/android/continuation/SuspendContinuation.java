/*
 * Coroutine frame for a suspending call on ContinuationOwner. It stores the resumed result and
 * re-enters owner.run, passing itself so that call can continue.
 */
package net.sydalor.android.continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public int label;
    public final ContinuationOwner owner;
    public Object result;

    public SuspendContinuation(ContinuationOwner continuationOwner, Continuation<? super SuspendContinuation> resultCallback) {
        super(resultCallback == null ? null : resultCallback);
        this.owner = continuationOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this continuation as being resumed.
        this.label |= Integer.MIN_VALUE;
        // Passes null for the other three arguments and this frame last, and whatever run returns
        // goes back to the coroutine machinery.
        return this.owner.run(null, null, null, this);
    }
}
