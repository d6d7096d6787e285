/*
 * Resumes a suspended CollectorWrapper.collect call: invokeSuspend stores the resumed value, sets
 * the sign bit of $label to flag a resumption, and calls collect again with this continuation.
 */
package net.sydalor.android.tracking;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineContinuation extends ContinuationImpl {
    public int $label;
    public Object result;
    public final CollectorWrapper owner;

    public StateMachineContinuation(CollectorWrapper collectorWrapper, Continuation resultCallback) {
        super(resultCallback);
        this.owner = collectorWrapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.$label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
