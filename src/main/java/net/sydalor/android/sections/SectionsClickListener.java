/*
 * Handles clicks on the section detail screen. An actionId of 0 runs the change action through
 * CompanionParser. Any other value shares the current page: it animates and tracks the share
 * button, starts SharePageTask in the fragment's lifecycle scope, and opens a share sheet for the
 * page's canonical link.
 */
package net.sydalor.android.sections;

import android.view.View;

import com.torvalix.app.core.common.model.firebase.featurepromote.FeaturePromoteTarget;
import com.torvalix.app.core.common.model.page.PageData;
import com.torvalix.app.ui.sections.SectionsDetailFragment;

import net.sydalor.android.overlay.HtmlFormatter;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import net.sydalor.android.lifecycle.LifecycleOwners;
import net.sydalor.android.pagedata.InitError;
import net.sydalor.android.sectionchange.CompanionParser;
import net.sydalor.android.share.ShareSheet;
import net.sydalor.android.tasks.SharePageTask;
import net.sydalor.android.viewbinding.FragmentPageBinding;

// Click handler for the section detail screen; actionId selects the action
public final class SectionsClickListener implements View.OnClickListener {
    public final int actionId;
    public final SectionsDetailFragment fragment;

    public SectionsClickListener(SectionsDetailFragment sectionsDetailFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = sectionsDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is handled specially, so every other actionId, including negative ones, shares.
        switch (this.actionId) {
            case 0:
                CompanionParser.onChangeClick(this.fragment);
                return;
            default:
                FeaturePromoteTarget target = FeaturePromoteTarget.NavShare;
                SectionsDetailFragment sectionsDetailFragment = this.fragment;
                FragmentPageBinding fragmentPageBinding = sectionsDetailFragment.binding;
                // The view binding has to exist, so this click must arrive while the fragment's
                // view is alive. Otherwise checkNotNull throws.
                Intrinsics.checkNotNull(fragmentPageBinding);
                sectionsDetailFragment.animateAndTrack(target, fragmentPageBinding.shareButton);
                PageData pageData = InitError.currentPageData();
                // The page's canonical link is made into an absolute URL before it is shared.
                String shareLink = HtmlFormatter.toAbsoluteUrl(pageData.getCanonicalLink());
                // The task runs in the fragment's lifecycle scope and is not awaited, so the share
                // sheet below opens straight away, alongside it.
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwners.lifecycleScope(sectionsDetailFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SharePageTask(sectionsDetailFragment, pageData, null, 24));
                ShareSheet.show(sectionsDetailFragment.requireContext(), shareLink, sectionsDetailFragment.pageTitle);
                return;
        }
    }
}
