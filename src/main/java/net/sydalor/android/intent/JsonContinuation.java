/*
 * Continuation object for NotificationHandler.dispatchAction, keeping an action string, a
 * JSONObject and two untyped values across a suspension. invokeSuspend re-enters dispatchAction
 * with this object.
 */
package net.sydalor.android.intent;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.json.JSONObject;

/** Saved state for resuming {@link NotificationHandler#dispatchAction}. */
public final class JsonContinuation extends ContinuationImpl {
    public Object owner;
    public String action;
    public final NotificationHandler host;
    public JSONObject json;
    public Object result;
    public Object argument;
    public int state;

    public JsonContinuation(NotificationHandler notificationHandler, Continuation<? super JsonContinuation> resultCallback) {
        super(resultCallback);
        this.host = notificationHandler;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        // Three nulls fill the ordinary parameters. The resumed value is already in result and
        // state carries the sign bit.
        return this.host.dispatchAction(null, null, null, this);
    }
}
