/*
 * Continuation that carries RetentionStore.retain across suspension: label records the resume
 * point, while savedState and result hold values between steps.
 */
package net.sydalor.android.crashretention;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendResultContinuation extends ContinuationImpl {
    public Object savedState;
    public Object result;
    public int label;
    public final RetentionStore owner;

    public SuspendResultContinuation(RetentionStore owner, Continuation<? super SuspendResultContinuation> continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Resuming stores the outcome and re-enters retain with this same object as its
        // continuation.
        this.result = obj;
        // high bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.retain(this);
    }
}
