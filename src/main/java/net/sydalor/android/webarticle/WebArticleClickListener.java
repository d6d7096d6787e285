/*
 * Handles clicks for four controls of the web-article fragment, picked by the branch number given
 * at construction: navigate up, share, toggle bookmark, or open comments. The share branch shows
 * the share promo, tracks the tap, starts reading the page's selected text, and then shares either
 * the prepared share card or the plain URL and headline.
 */
package net.sydalor.android.webarticle;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.torvalix.app.core.common.model.firebase.featurepromote.FeaturePromoteTarget;
import com.torvalix.app.ui.article.presentation.web.SingleWebArticleFragment;

import java.util.Set;

import net.sydalor.android.adliteconfig.AdLiteConfig;
import net.sydalor.android.fanout.AnalyticsDispatcher;
import net.sydalor.android.callbacks.ComponentFactory;
import net.sydalor.android.promote.FeaturePromoteManager;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.Navigation;
import net.sydalor.android.promotion.FeaturePromoteHelper;
import net.sydalor.android.share3.ShareArticle;
import net.sydalor.android.viewbinding.LargeAdBinding;
import net.sydalor.android.webview2.SelectedTextCallback;

public final class WebArticleClickListener implements View.OnClickListener {
    /**
     * Values 0, 1 and 2 pick navigate up, share and bookmark; any other value opens the comments.
     */
    public final int branch;
    public final SingleWebArticleFragment fragment;

    public WebArticleClickListener(SingleWebArticleFragment singleWebArticleFragment, int branch) {
        this.branch = branch;
        this.fragment = singleWebArticleFragment;
    }

    @Override
    public final void onClick(View view) {
        SingleWebArticleFragment singleWebArticleFragment = this.fragment;
        switch (this.branch) {
            case 0: {
                Set set = SingleWebArticleFragment.LISTING_PAGE_TYPES;
                // The nav controller is looked up from the activity's main nav host, not from the
                // fragment's own view, so requireActivity throws if the fragment is detached.
                Navigation.findNavController(singleWebArticleFragment.requireActivity(), mnn.Android.R.id.nav_host_fragment_activity_main).navigateUp();
                return;
            }
            case 1: {
                Set set = SingleWebArticleFragment.LISTING_PAGE_TYPES;
                FeaturePromoteTarget target = FeaturePromoteTarget.NavShare;
                LargeAdBinding binding = singleWebArticleFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                    throw null;
                }
                ImageView shareIcon = binding.consentBinding.c;
                FeaturePromoteManager featurePromoteManager = singleWebArticleFragment.featurePromoteManager;
                if (featurePromoteManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("featurePromoteManager");
                    throw null;
                }
                // The promo is shown on the share icon first, and visibility is refreshed right
                // after so it reflects that call.
                FeaturePromoteHelper.INSTANCE.showPromo(featurePromoteManager, target, shareIcon);
                singleWebArticleFragment.updateFeaturePromoteVisibility();
                AnalyticsDispatcher analyticsManager = singleWebArticleFragment.getAnalyticsManager();
                String contentType = singleWebArticleFragment.contentType;
                String articleUrl = singleWebArticleFragment.getArticleUrl();
                AdLiteConfig adLiteConfig = AdLiteConfig.INSTANCE;
                analyticsManager.trackShareIcon(contentType, articleUrl, Intrinsics.areEqual(AdLiteConfig.enabled, Boolean.TRUE), AdLiteConfig.INSTANCE.isEnabled());
                LargeAdBinding selectionBinding = singleWebArticleFragment.binding;
                if (selectionBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                    throw null;
                }
                // evaluateJavascript delivers its result later on the main thread, so the share
                // below starts before the selected text arrives; setValue then overwrites any
                // pending text, unlike the compareAndSet used by the default branch of
                // WebArticleCallback.
                selectionBinding.webView.evaluateJavascript("(function(){return window.getSelection().toString();})()", new SelectedTextCallback(text -> { singleWebArticleFragment.getPendingShareContent().setValue(text); return kotlin.Unit.INSTANCE; }));
                ShareArticle articleSelection = singleWebArticleFragment.selectedArticle;
                // A share card built from page info takes priority; without one, the plain URL and
                // headline are shared, and nothing is shared when the fragment has no context.
                if (articleSelection != null) {
                    singleWebArticleFragment.onArticleLoaded(articleSelection);
                    return;
                }
                Context context = singleWebArticleFragment.getContext();
                if (context != null) {
                    ComponentFactory.INSTANCE.shareText(context, singleWebArticleFragment.getArticleUrl(), singleWebArticleFragment.headline);
                    return;
                }
                return;
            }
            case 2: {
                Set set = SingleWebArticleFragment.LISTING_PAGE_TYPES;
                singleWebArticleFragment.toggleBookmark();
                return;
            }
            default: {
                Set set = SingleWebArticleFragment.LISTING_PAGE_TYPES;
                singleWebArticleFragment.openComments();
                return;
            }
        }
    }
}
