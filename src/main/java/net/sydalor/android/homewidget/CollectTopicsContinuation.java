/*
 * Keeps the suspended state of a SuspendDispatcher dispatch call: the resumed value and the step
 * label. Resuming hands this frame back to dispatch so it continues from the saved step.
 */
package net.sydalor.android.homewidget;

import kotlin.coroutines.Continuation;
import net.sydalor.android.coroutines.SuspendDispatcher;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectTopicsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendDispatcher head;

    public CollectTopicsContinuation(SuspendDispatcher suspendDispatcher, Continuation continuation) {
        super(continuation);
        this.head = suspendDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume while the low bits still hold the step index.
        this.label |= Integer.MIN_VALUE;
        return this.head.dispatch(null, this);
    }
}
