/*
 * Coroutine frame saving a request and a Throwable across suspension. Resuming stores the result,
 * sets the sign bit of label to mark a resumption, and re-enters oo0.a.C with itself.
 */
package net.sydalor.android.http;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RequestContinuation extends ContinuationImpl {
    public net.sydalor.android.kp0.e L$0;
    public Throwable L$1;
    public Object result;
    public int label;

    public RequestContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return net.sydalor.android.oo0.a.C(null, null, null, this);
    }
}
