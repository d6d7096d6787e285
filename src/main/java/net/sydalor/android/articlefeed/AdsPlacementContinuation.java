/*
 * Continuation object for the suspending ArticleFragment.reportRenderingTime. invokeSuspend stores
 * the value it is resumed with in result, sets the top bit of state and calls reportRenderingTime
 * again with itself, so that method can continue from where it stopped. The other fields give it
 * room to keep its values.
 */
package net.sydalor.android.articlefeed;

import com.torvalix.app.core.common.model.ads.ScreenTypeAdsPlacement;
import com.torvalix.app.ui.article.presentation.ArticleFragment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import net.sydalor.android.adtracing.TraceSink;

public final class AdsPlacementContinuation extends ContinuationImpl {
    public final ArticleFragment fragment;

    public TraceSink adLoader;
    public String placementId;
    public ScreenTypeAdsPlacement placement;
    public Object result;
    public int state;

    public AdsPlacementContinuation(ArticleFragment articleFragment, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.fragment = articleFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        Object reportRenderingTime = this.fragment.reportRenderingTime(this);
        return reportRenderingTime;
    }
}
