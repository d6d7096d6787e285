/*
 * Continuation object for NotificationHandler.handleNotification. Its fields hold a context, an
 * intent, parsed extras, a flag and an extra value across a suspension. invokeSuspend re-enters
 * handleNotification with this object after storing the result.
 */
package net.sydalor.android.intent;

import android.content.Context;
import android.content.Intent;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Saved state for resuming {@link NotificationHandler#handleNotification}. */
public final class ContextIntentContinuation extends ContinuationImpl {
    public Context context;
    public boolean flag;
    public final NotificationHandler host;
    public Intent intent;
    public NotificationHandler owner;
    public NotificationIntentExtras payload;
    public Object result;
    public int state;
    public Object value;

    public ContextIntentContinuation(NotificationHandler notificationHandler, Continuation<? super ContextIntentContinuation> resultCallback) {
        super(resultCallback);
        this.host = notificationHandler;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is OR'ed into state, leaving its lower bits intact, before
        // handleNotification receives this continuation.
        this.state |= Integer.MIN_VALUE;
        return this.host.handleNotification(null, null, this);
    }
}
