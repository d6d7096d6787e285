/*
 * Continuation object used when CollectorWrapper.emit suspends; on resumption it stores the result
 * and calls emit again with itself.
 */
package net.sydalor.android.jwpcontrols;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import net.sydalor.android.tracking.CollectorWrapper;

public final class SuspendContinuation extends ContinuationImpl {
    public int label;
    public final CollectorWrapper owner;
    public Object result;

    public SuspendContinuation(CollectorWrapper collectorWrapper, Continuation resultCallback) {
        super(resultCallback);
        this.owner = collectorWrapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of the label before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // emit gets only a null first argument and this continuation, so the saved result and
        // flagged label travel on this object.
        return this.owner.emit(null, this);
    }
}
