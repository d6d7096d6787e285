/*
 * Holds the suspension state for AdLiteChecker.isAdLiteEnabled: on resume it stores the incoming
 * result and calls that function again, passing itself as the continuation.
 */
package net.sydalor.android.coroutine3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl
{
    public int label;
    public Object result;

    public SuspendContinuation(Continuation resultCallback) {
        super(resultCallback);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its lower bits, so isAdLiteEnabled receives this
        // object with that flag raised.
        this.label |= Integer.MIN_VALUE;
        Object adLiteEnabled = AdLiteChecker.INSTANCE.isAdLiteEnabled(this);
        return adLiteEnabled;
    }
}
