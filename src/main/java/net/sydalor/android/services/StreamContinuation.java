/*
 * Suspension state for StreamOwner.collect. It keeps the FlowCollector and the resumed result
 * between steps.
 */
package net.sydalor.android.services;

import kotlinx.coroutines.flow.FlowCollector;

public final class StreamContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final StreamOwner owner;
    public FlowCollector stream;
    public Object result;

    public StreamContinuation(StreamOwner streamOwner, net.sydalor.android.pq0.d continuation) {
        super(continuation);
        this.owner = streamOwner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // OR-ing Integer.MIN_VALUE sets only the sign bit of label. collect is then re-entered
        // with a null collector argument and this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
