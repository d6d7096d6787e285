/*
 * Continuation object for NotificationHandler.handleIntent that keeps an intent, an action string
 * and a flag across a suspension. invokeSuspend stores the resumed value and re-enters
 * handleIntent.
 */
package net.sydalor.android.intent;

import android.content.Intent;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Saved state for resuming {@link NotificationHandler#handleIntent}. */
public final class IntentContinuation extends ContinuationImpl {
    public String action;
    public boolean flag;
    public final NotificationHandler host;
    public Intent intent;
    public NotificationHandler owner;
    public Object result;
    public int state;

    public IntentContinuation(NotificationHandler notificationHandler, Continuation<? super IntentContinuation> resultCallback) {
        super(resultCallback);
        this.host = notificationHandler;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        // Passes nulls and false for the ordinary parameters, with this object as the
        // continuation, after the sign bit of state is set.
        return this.host.handleIntent(null, null, false, this);
    }
}
