/*
 * Lets ViewSession.fetchStatus continue after a suspension, keeping the step label, the delivered
 * result, a payload and the session between steps.
 */
package net.sydalor.android.visibility;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import net.sydalor.android.payload.NotificationPayload;

public final class StatusContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public final ViewSession source;
    public NotificationPayload state;
    public ViewSession owner;

    public StatusContinuation(ViewSession session, Continuation<? super StatusContinuation> resultCallback) {
        super(resultCallback);
        source = session;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR sets the sign bit without touching the lower bits of label.
        label |= Integer.MIN_VALUE;
        // Calls fetchStatus again with this object and returns its value or COROUTINE_SUSPENDED.
        return source.fetchStatus(null, this);
    }
}
