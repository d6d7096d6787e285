/*
 * Keeps the resume state for CollectorWrapper.update. On resume it stores the result, sets the top
 * bit of label and calls update again with a null argument, so update continues from this saved
 * state.
 */
package net.sydalor.android.tracking;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CollectorWrapper owner;

    public SuspendContinuation(CollectorWrapper owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.update(null, this);
    }
}
