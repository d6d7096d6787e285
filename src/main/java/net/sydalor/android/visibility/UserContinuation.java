/*
 * Lets ViewSession.fetchUser continue after a suspension, keeping the step label, the delivered
 * result and a payload between steps.
 */
package net.sydalor.android.visibility;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import net.sydalor.android.payload.NotificationPayload;

public final class UserContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public final ViewSession source;
    public NotificationPayload state;

    public UserContinuation(ViewSession session, Continuation<? super UserContinuation> resultCallback) {
        super(resultCallback);
        source = session;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps its lower bits.
        label |= Integer.MIN_VALUE;
        // Calls fetchUser again with this object and returns its value or COROUTINE_SUSPENDED.
        return source.fetchUser(null, this);
    }
}
