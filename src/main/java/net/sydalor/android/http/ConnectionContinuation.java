/*
 * Coroutine frame whose L$ fields keep locals, including a connection, across suspension, while
 * label records the resume point. On resume it stores the result and sets the sign bit of label,
 * which marks the call as a resumption rather than a fresh call. It then re-enters deliver.a with
 * itself.
 */
package net.sydalor.android.http;

import java.net.HttpURLConnection;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import net.sydalor.android.http.d;
import net.sydalor.android.date.b;

public final class ConnectionContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public b L$2;
    public HttpURLConnection L$3;
    public Object result;
    public int label;
    public final d deliver;

    public ConnectionContinuation(d deliver, ContinuationImpl continuation) {
        super(continuation);
        this.deliver = deliver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.deliver.a(null, this);
    }
}
