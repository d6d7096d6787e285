/*
 * Holds the suspended state of ActivityFlowCollector.emit: the activity, the last result and a
 * state label. When resumed, invokeSuspend stores the result, sets the label's high bit and calls
 * emit again, passing this object as its continuation.
 */
package net.sydalor.android.mainactivity;

import com.torvalix.app.activity.MainActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GateContinuation extends ContinuationImpl {
    public MainActivity activity;
    public Object result;
    public int label;
    public final ActivityFlowCollector collector;

    public GateContinuation(ActivityFlowCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of the suspended method.
        label |= 0x80000000;
        return collector.emit(null, this);
    }
}
