/*
 * Lets ViewSession.countItems continue after a suspension, holding only the step label and the
 * value delivered on resume.
 */
package net.sydalor.android.visibility;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CountContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public final ViewSession source;

    public CountContinuation(ViewSession session, Continuation<? super CountContinuation> resultCallback) {
        super(resultCallback);
        source = session;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        // Calls countItems again with this object and passes back its value or
        // COROUTINE_SUSPENDED.
        return source.countItems(null, false, this);
    }
}
