/*
 * Holds the state of a suspended BlockClassifier.classify call. When the coroutine resumes, it
 * stores the incoming result, sets the sign bit of flags, and calls classify again with itself so
 * the call picks up where it stopped.
 */
package net.sydalor.android.anr;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClassifyContinuation extends ContinuationImpl {
    public final BlockClassifier owner;
    public net.sydalor.android.logbatch.BatchDeliverer deliverer;
    public BlockClassifier state;
    public Object result;
    /**
     * The sign bit is set by invokeSuspend. The remaining bits are left to classify.
     */
    public int flags;

    public ClassifyContinuation(final BlockClassifier owner, final Continuation<? super ClassifyContinuation> continuation) {
        this.owner = owner;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Marks the continuation as resumed before re-entering the suspend function
        this.flags |= Integer.MIN_VALUE;
        return BlockClassifier.classify(this.owner, this);
    }
}
