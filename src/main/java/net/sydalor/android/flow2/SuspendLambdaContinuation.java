/*
 * Continuation that lets CollectorWrapper.invoke resume after it suspends. On resumption it saves
 * the value in result and sets the sign bit of label, so invoke can tell a resumed call from a
 * fresh one. It then re-enters owner.invoke with null and itself.
 */
package net.sydalor.android.flow2;

import net.sydalor.android.tracking.CollectorWrapper;

public final class SuspendLambdaContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final CollectorWrapper owner;

    public SuspendLambdaContinuation(CollectorWrapper wrapper, net.sydalor.android.pq0.d resultCallback) {
        super(resultCallback);
        this.owner = wrapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
