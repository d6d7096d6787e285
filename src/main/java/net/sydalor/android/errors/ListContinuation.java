/*
 * Suspension frame for CallbackDispatcher.syncIds, with fields for a list and a dispatcher stage
 * across suspension. Resuming stores the result, sets the sign bit of label and re-enters syncIds
 * with a null first argument.
 */
package net.sydalor.android.errors;

import java.util.List;

import net.sydalor.android.dispatch3.CallbackDispatcher;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListContinuation extends ContinuationImpl {
    public List items;
    public Object result;
    public final CallbackDispatcher pipeline;
    public CallbackDispatcher stage;
    public int label;

    public ListContinuation(CallbackDispatcher pipeline, Continuation completion) {
        super(completion);
        this.pipeline = pipeline;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.pipeline.syncIds(null, this);
    }
}
