/*
 * Continuation object for NotificationHandler.readDataArray that keeps a JSONArray and the pending
 * result across a suspension. invokeSuspend re-enters readDataArray with this object.
 */
package net.sydalor.android.intent;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.json.JSONArray;

/** Saved state for resuming {@link NotificationHandler#readDataArray}. */
public final class ArrayContinuation extends ContinuationImpl {
    public JSONArray dataArray;
    public Object result;
    public final NotificationHandler owner;
    public int state;

    public ArrayContinuation(NotificationHandler notificationHandler, Continuation<? super ArrayContinuation> resultCallback) {
        super(resultCallback);
        this.owner = notificationHandler;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        // Stores the resumed value and sets the sign bit of state first, then calls readDataArray
        // with this as its continuation.
        return this.owner.readDataArray(null, null, this);
    }
}
