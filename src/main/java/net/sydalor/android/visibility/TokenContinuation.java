/*
 * Lets ViewSession.fetchToken continue after a suspension, keeping the step label, the delivered
 * result, the session and a payload between steps.
 */
package net.sydalor.android.visibility;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import net.sydalor.android.payload.NotificationPayload;

public final class TokenContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public final ViewSession source;
    public ViewSession owner;
    public NotificationPayload state;

    public TokenContinuation(ViewSession session, Continuation<? super TokenContinuation> resultCallback) {
        super(resultCallback);
        source = session;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit changes; the lower bits of label stay as they were.
        label |= Integer.MIN_VALUE;
        // Calls fetchToken again with this object and returns its value or COROUTINE_SUSPENDED.
        return source.fetchToken(null, this);
    }
}
