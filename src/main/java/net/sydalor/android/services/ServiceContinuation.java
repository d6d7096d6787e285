/*
 * Suspension state for owner.j. It keeps a FlowCollector and the resumed result between steps.
 */
package net.sydalor.android.services;

import kotlinx.coroutines.flow.FlowCollector;

public final class ServiceContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final net.sydalor.android.sp0.b owner;
    public FlowCollector stream;
    public Object result;

    public ServiceContinuation(net.sydalor.android.sp0.b serviceOwner, net.sydalor.android.pq0.d continuation) {
        super(continuation);
        this.owner = serviceOwner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit of label is set without touching its low bits. j is then called on owner
        // with a null first argument and this object as the continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.j(null, this);
    }
}
