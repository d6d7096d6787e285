/*
 * A continuation frame for a suspending call in SuspendDispatcher. On resume it stores the
 * delivered value in result and calls dispatcher.dispatch again with itself as the continuation,
 * so that result and label are available to that call.
 */
package net.sydalor.android.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendDispatcher dispatcher;

    public StateContinuation(SuspendDispatcher suspendDispatcher, Continuation resultCallback) {
        super(resultCallback);
        this.dispatcher = suspendDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit marks the call as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.dispatcher.dispatch(null, this);
    }
}
