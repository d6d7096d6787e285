/*
 * Resumption frame for IdentityRequester.request: it re-enters request with null and zero
 * arguments plus this frame, and lets any exception escape unwrapped.
 */
package net.sydalor.android.identity2;

import com.onesignal.common.exceptions.BackendException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.json.JSONException;

public final class IdentityContinuation extends ContinuationImpl {
    public /* synthetic */ Object result;
    public int label;
    public final /* synthetic */ IdentityRequester this$0;

    public IdentityContinuation(IdentityRequester bVar, Continuation<? super IdentityContinuation> nativeResponse) {
        super(nativeResponse);
        this.this$0 = bVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // invokeSuspend declares no checked exceptions, so any Exception from request is caught
        // here and thrown again through rethrow.
        try {
            return this.this$0.request(null, null, null, 0L, null, null, null, null, this);
        } catch (Exception e) {
            throw IdentityContinuation.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
