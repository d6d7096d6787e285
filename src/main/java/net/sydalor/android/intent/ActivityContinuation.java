/*
 * Continuation object for ActivityHandler.handleActivity. Its public fields keep the handler's
 * values across a suspension, and invokeSuspend re-enters handleActivity with this object once a
 * result arrives.
 */
package net.sydalor.android.intent;

import android.app.Activity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.json.JSONObject;

/** Saved state for resuming {@link ActivityHandler#handleActivity}. */
public final class ActivityContinuation extends ContinuationImpl {
    public Activity activity;
    public final ActivityHandler host;
    public JSONObject json;
    public ActivityHandler owner;
    public Object result;
    public int state;

    public ActivityContinuation(ActivityHandler activityHandler, Continuation<? super ActivityContinuation> resultCallback) {
        super(resultCallback);
        this.host = activityHandler;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of state, keeping the lower bits, before this continuation is handed
        // back to handleActivity.
        this.state |= Integer.MIN_VALUE;
        return this.host.handleActivity(null, null, this);
    }
}
