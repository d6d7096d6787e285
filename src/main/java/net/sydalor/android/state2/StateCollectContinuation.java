/*
 * Continuation for SyncFlowCollector.emit that, besides the result and label, has a collector
 * field where a FlowCollector can be kept across a suspension.
 */
package net.sydalor.android.state2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class StateCollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public FlowCollector collector;
    public final SyncFlowCollector this$0;

    public StateCollectContinuation(SyncFlowCollector syncFlowCollector, Continuation resultContinuation) {
        super(resultContinuation);
        this.this$0 = syncFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The flagged label and this same object are handed back to emit to resume it.
        return this.this$0.emit(null, this);
    }
}
