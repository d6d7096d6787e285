/*
 * Resumption state for SuspendingTask.execute: invokeSuspend stores the result, sets the top bit
 * of labelState to mark a resume, and re-enters execute with this same object.
 */
package net.sydalor.android.ads4;

import kotlinx.coroutines.sync.Mutex;

public final class SuspendingTaskContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int labelState;
    public Mutex resultHolder;
    public Object result;
    public final SuspendingTask owner;

    public SuspendingTaskContinuation(SuspendingTask task, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
