/*
 * Continuation for the suspending ArticleSyncer.sync call: it keeps the owning syncer, the resume
 * label and the last result, and on each resumption calls sync again passing itself.
 */
package net.sydalor.android.articlefeed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ArticleSwipeContinuation extends ContinuationImpl {
    public int label;
    public final ArticleSyncer owner;
    public Object result;

    public ArticleSwipeContinuation(ArticleSyncer articleSyncer, ContinuationImpl completion) {
        super(completion);
        this.owner = articleSyncer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return ArticleSyncer.sync(this.owner, this);
    }
}
