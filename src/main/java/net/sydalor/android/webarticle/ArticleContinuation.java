/*
 * Holds the resume state for a suspended loadAds call; the fields keep its values between
 * suspensions, and each resume re-enters loadAds with this object.
 */
package net.sydalor.android.webarticle;

import com.torvalix.app.core.common.model.ads.ScreenTypeAdsPlacement;
import com.torvalix.app.ui.article.presentation.web.SingleWebArticleFragment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import net.sydalor.android.adtracing.TraceSink;

// Suspended state of SingleWebArticleFragment.loadAds.
public final class ArticleContinuation extends ContinuationImpl {

    public String text;
    public TraceSink traceSink;
    public String otherText;
    public ScreenTypeAdsPlacement adsPlacement;
    public Object result;
    public int label;
    public final SingleWebArticleFragment fragment;

    public ArticleContinuation(SingleWebArticleFragment fragment, ContinuationImpl completion) {
        super(completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit keeps the low bits of label intact while marking this object for
        // loadAds as one being resumed.
        this.label |= Integer.MIN_VALUE;
        return SingleWebArticleFragment.loadAds(this.fragment, this);
    }
}
