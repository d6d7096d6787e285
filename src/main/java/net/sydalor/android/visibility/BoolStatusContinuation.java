/*
 * Lets ViewSession.fetchBoolStatus continue after a suspension, storing the step label, the
 * delivered result, and the session, payload and skipped flag it needs once resumed.
 */
package net.sydalor.android.visibility;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import net.sydalor.android.payload.NotificationPayload;

public final class BoolStatusContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public final ViewSession source;
    public boolean skipped;
    public ViewSession owner;
    public NotificationPayload state;

    public BoolStatusContinuation(ViewSession session, Continuation<? super BoolStatusContinuation> resultCallback) {
        super(resultCallback);
        source = session;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit of label and leaves its lower bits as they were.
        label |= Integer.MIN_VALUE;
        // Resumes by calling fetchBoolStatus again with this object and returns its outcome, a
        // value or COROUTINE_SUSPENDED.
        return source.fetchBoolStatus(null, false, false, this);
    }
}
