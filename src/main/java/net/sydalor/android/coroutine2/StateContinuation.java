/*
 * Carries the suspended state of WorkspaceSession.awaitCmpUpdate. Each resume stores the result,
 * flags the label and re-enters the owner, wrapping any finished value in an Outcome.
 */
package net.sydalor.android.coroutine2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import net.sydalor.android.outcome.Outcome;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final WorkspaceSession owner;

    public StateContinuation(WorkspaceSession workspaceSession, Continuation resultCallback) {
        super(resultCallback);
        this.owner = workspaceSession;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit marks a resumed call for the owner's state machine.
        this.label |= Integer.MIN_VALUE;
        Object value = this.owner.awaitCmpUpdate(this);
        // The suspension marker must pass through unwrapped so the caller keeps waiting. Any other
        // value is boxed in an Outcome before it is returned.
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new Outcome(value);
    }
}
