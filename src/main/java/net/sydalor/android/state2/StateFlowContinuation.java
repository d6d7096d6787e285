/*
 * Continuation storing the result and label that StampedCollector.emit needs to resume after it
 * suspends.
 */
package net.sydalor.android.state2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateFlowContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StampedCollector this$0;

    public StateFlowContinuation(StampedCollector stampedCollector, Continuation resultContinuation) {
        super(resultContinuation);
        this.this$0 = stampedCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit before calling emit again tells it this is a resume, not a fresh
        // call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
