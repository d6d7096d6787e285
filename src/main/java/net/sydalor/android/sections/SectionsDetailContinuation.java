/*
 * Carries the suspended state of SectionsDetailFragment.loadAds, so each resumption feeds the
 * delivered result back into loadAds with this same object.
 */
package net.sydalor.android.sections;

import com.torvalix.app.core.common.model.ads.ScreenTypeAdsPlacement;
import com.torvalix.app.ui.sections.SectionsDetailFragment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import net.sydalor.android.adtracing.TraceSink;

public final class SectionsDetailContinuation extends ContinuationImpl {
    public ScreenTypeAdsPlacement adLoader;
    public Object result;
    public int label;
    public String savedText;
    public TraceSink placement;
    public final SectionsDetailFragment fragment;

    public SectionsDetailContinuation(SectionsDetailFragment sectionsDetailFragment, ContinuationImpl continuation) {
        super(continuation);
        this.fragment = sectionsDetailFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this as a resumed call, letting loadAds tell it
        // apart from a fresh entry.
        this.label |= Integer.MIN_VALUE;
        return SectionsDetailFragment.loadAds(this.fragment, this);
    }
}
