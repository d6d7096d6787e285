/*
 * Keeps the suspended state of a SuspendDispatcher dispatch call on the topic path. It stores the
 * resumed value and label, then passes this frame back to dispatch.
 */
package net.sydalor.android.homewidget;

import kotlin.coroutines.Continuation;
import net.sydalor.android.coroutines.SuspendDispatcher;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TopicCollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendDispatcher dispatcher;

    public TopicCollectContinuation(SuspendDispatcher dispatcher, Continuation continuation) {
        super(continuation);
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the frame as resumed; the low bits keep the step index.
        this.label |= Integer.MIN_VALUE;
        return this.dispatcher.dispatch(null, this);
    }
}
