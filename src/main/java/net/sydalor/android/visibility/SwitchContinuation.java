/*
 * Lets ViewSession.switchState continue after a suspension, keeping the step label, the delivered
 * result, a payload and the session between steps.
 */
package net.sydalor.android.visibility;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import net.sydalor.android.payload.NotificationPayload;

public final class SwitchContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public final ViewSession source;
    public NotificationPayload state;
    public ViewSession owner;

    public SwitchContinuation(ViewSession session, Continuation<? super SwitchContinuation> resultCallback) {
        super(resultCallback);
        source = session;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label while its lower bits stay unchanged.
        label |= Integer.MIN_VALUE;
        // Calls switchState again with this object and returns whatever it returns, a value or
        // COROUTINE_SUSPENDED.
        return source.switchState(null, false, null, this);
    }
}
