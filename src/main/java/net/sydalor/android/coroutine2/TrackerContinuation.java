/*
 * Holds the paused state of WorkspaceSession.waitForActivations between resumptions.
 */
package net.sydalor.android.coroutine2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TrackerContinuation extends ContinuationImpl {
    public WorkspaceSession trackerRef;
    public Object result;
    public int label;
    public final WorkspaceSession tracker;

    public TrackerContinuation(WorkspaceSession workspaceSession, Continuation resultCallback) {
        super(resultCallback);
        this.tracker = workspaceSession;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resumption, so waitForActivations
        // reuses this continuation instead of creating a new one.
        this.label |= Integer.MIN_VALUE;
        return this.tracker.waitForActivations(this);
    }
}
