/*
 * Resumption state for one suspended renderSectionState call on a SuspendDispatcher. On resume,
 * invokeSuspend records the outcome in result, sets the sign bit of label, and calls
 * renderSectionState again with a null first argument and this object, so that call carries on
 * from where it stopped.
 */
package net.sydalor.android.sections;

import kotlin.coroutines.Continuation;
import net.sydalor.android.coroutines.SuspendDispatcher;
import net.sydalor.android.result.SuccessResult;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectorContinuation extends ContinuationImpl {
    public SuccessResult session;
    public Object result;
    public int label;
    public final SuspendDispatcher flow;

    public FlowCollectorContinuation(SuspendDispatcher suspendDispatcher, Continuation resultCallback) {
        super(resultCallback);
        this.flow = suspendDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.renderSectionState(null, this);
    }
}
