/*
 * Keeps the suspended state of a CollectorWrapper collect call: the last resumed value and the
 * step label. Resuming re-enters collect with this same frame so it carries on where it paused.
 */
package net.sydalor.android.homewidget;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import net.sydalor.android.tracking.CollectorWrapper;

public final class CollectStoriesContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CollectorWrapper collector;

    public CollectStoriesContinuation(CollectorWrapper collectorWrapper, Continuation continuation) {
        super(continuation);
        this.collector = collectorWrapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this frame as resumed; the low bits keep the step index.
        this.label |= Integer.MIN_VALUE;
        return this.collector.collect(null, this);
    }
}
