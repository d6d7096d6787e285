/*
 * Carries the result and label of a suspended RenderProcessor.process call; invokeSuspend stores
 * the result, sets label's sign bit and calls the static process with the owner and this
 * continuation.
 */
package net.sydalor.android.renderasync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RenderProcessor owner;

    public ProcessContinuation(RenderProcessor container, Continuation<? super ProcessContinuation> o) {
        super(o);
        this.owner = container;
    }

    @Override
    public final Object invokeSuspend(Object model) {
        this.result = model;
        this.label |= Integer.MIN_VALUE;
        return RenderProcessor.process(this.owner, this);
    }
}
