/*
 * Keeps the suspended state of RenderProcessor.fetch, a BooleanRef local plus result and label; on
 * resumption it sets label's sign bit and re-enters fetch with this same object.
 */
package net.sydalor.android.renderasync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class FetchContinuation extends ContinuationImpl {
    public BooleanRef scope;
    public Object result;
    public int label;
    public final RenderProcessor owner;

    public FetchContinuation(RenderProcessor container, Continuation<? super FetchContinuation> o) {
        super(o);
        this.owner = container;
    }

    @Override
    public final Object invokeSuspend(Object source) {
        this.result = source;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(this);
    }
}
