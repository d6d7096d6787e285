/*
 * Saved progress for a suspended TaskRunner.fetch call. owner is the runner to re-enter, result
 * receives the value delivered on resume, and state carries the step label. invokeSuspend calls
 * fetch again with itself as the continuation.
 */
package net.sydalor.android.work;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {
    public TaskRunner helper;
    public final TaskRunner owner;
    public Object result;
    public int state;

    public FlowContinuation(TaskRunner runner, Continuation<? super FlowContinuation> completion) {
        super(completion);
        this.owner = runner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit tells the suspend function that it is being resumed.
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetch(null, this);
    }
}
