/*
 * Holds the suspended state of ExploreStateCollector.renderExploreState: on resume it stores the
 * incoming result, sets the sign bit of label and calls renderExploreState again with itself, so
 * that method can continue from its saved label.
 */
package net.sydalor.android.explore;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import net.sydalor.android.result.SuccessResult;

public final class ExploreContinuation extends ContinuationImpl {
    public SuccessResult pendingValue;
    public int label;
    public Object result;
    public final ExploreStateCollector owner;

    public ExploreContinuation(ExploreStateCollector callbackDispatcher, Continuation resultCallback) {
        super(resultCallback);
        this.owner = callbackDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.renderExploreState(null, this);
    }
}
