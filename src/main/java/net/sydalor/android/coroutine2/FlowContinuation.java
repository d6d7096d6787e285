/*
 * Holds the suspended state of WorkspaceSession.awaitCohortIds between resumptions. On resume it
 * saves the incoming result, flags the label and calls back into the owner with itself.
 */
package net.sydalor.android.coroutine2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {
    /**
     * Last resumed value, read back by the owner's state machine.
     */
    public Object result;
    public WorkspaceSession previous;
    public int label;
    public final WorkspaceSession owner;

    public FlowContinuation(WorkspaceSession workspaceSession, Continuation resultCallback) {
        super(resultCallback);
        this.owner = workspaceSession;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit marks a resumed call for the owner's state machine.
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitCohortIds(this);
    }
}
