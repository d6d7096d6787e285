/*
 * Saved progress for a suspended TaskRunner.perform call. Besides the resumed value and the step
 * label, it has slots for a name string and a helper runner. invokeSuspend re-enters perform on
 * owner, passing null for both arguments and itself as the continuation.
 */
package net.sydalor.android.work;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public TaskRunner helper;
    public final TaskRunner owner;
    public String name;
    public Object result;
    public int state;

    public StateContinuation(TaskRunner runner, Continuation<? super StateContinuation> completion) {
        super(completion);
        this.owner = runner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit tells the suspend function that it is being resumed.
        this.state |= Integer.MIN_VALUE;
        return this.owner.perform(null, null, this);
    }
}
