/*
 * Suspension frame for CollectorWrapper.emit: resuming stores the result, sets the sign bit of
 * label and calls emit again with a null value and this frame.
 */
package net.sydalor.android.errors;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import net.sydalor.android.tracking.CollectorWrapper;

public final class FetchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CollectorWrapper owner;

    public FetchContinuation(CollectorWrapper owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
