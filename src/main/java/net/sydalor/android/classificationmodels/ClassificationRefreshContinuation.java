/*
 * Tracks a suspended CollectorWrapper.emit call. invokeSuspend keeps the value it is resumed with
 * in result, sets the highest bit of label so emit sees a re-entry, and calls emit once more,
 * passing itself as continuation.
 */
package net.sydalor.android.classificationmodels;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import net.sydalor.android.tracking.CollectorWrapper;

public final class ClassificationRefreshContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CollectorWrapper collector;

    public ClassificationRefreshContinuation(CollectorWrapper collectorWrapper, Continuation completion) {
        super(completion);
        this.collector = collectorWrapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
