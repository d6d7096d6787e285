/*
 * Coroutine frame keeping an OutputStream across suspension. On resume it stores the result, sets
 * the sign bit of label so the call is treated as a resumption, and re-enters f.a with itself as
 * the last argument.
 */
package net.sydalor.android.http;

import java.io.IOException;
import java.io.OutputStream;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import net.sydalor.android.http.f;

public final class StreamWriteContinuation extends ContinuationImpl {
    public OutputStream L$0;
    public Object result;
    public int label;

    public StreamWriteContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return f.a(null, null, null, this);
    }
}
