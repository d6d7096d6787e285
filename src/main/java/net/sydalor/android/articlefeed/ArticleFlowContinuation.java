/*
 * Continuation object for SuspendDispatcher.handleArticleState. On resume it keeps the incoming
 * value in result, sets the top bit of state and calls handleArticleState again with null as its
 * first argument and itself, so that method continues from its saved point.
 */
package net.sydalor.android.articlefeed;

import kotlin.coroutines.Continuation;
import net.sydalor.android.coroutines.SuspendDispatcher;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ArticleFlowContinuation extends ContinuationImpl {
    public final SuspendDispatcher owner;

    public Object result;
    public int state;

    public ArticleFlowContinuation(SuspendDispatcher suspendDispatcher, Continuation resultCallback) {
        super(resultCallback);
        this.owner = suspendDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.handleArticleState(null, this);
    }
}
