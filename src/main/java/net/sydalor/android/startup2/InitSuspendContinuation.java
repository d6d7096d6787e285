/*
 * Saved state for a suspended InitManager.start call: its fields keep values across the
 * suspension, and label records the resume step.
 */
package net.sydalor.android.startup2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InitSuspendContinuation extends ContinuationImpl {
    public InitManager component;
    public String id;
    public long savedLong;
    public Object result;
    public int label;
    public final InitManager owner;

    public InitSuspendContinuation(InitManager initManager, Continuation<? super InitSuspendContinuation> completion) {
        super(completion);
        this.owner = initManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping the step in the low bits, then re-enters start
        // with null arguments so this object supplies the state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.start(null, null, this);
    }
}
