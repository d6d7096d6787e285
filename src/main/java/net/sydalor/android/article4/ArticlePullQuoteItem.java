/*
 * A list item for Groupie whose behaviour depends on $$changed. Every override switches on that
 * field, so getLayout, initializeViewBinding and bind must agree on the variant for the binding
 * casts to succeed. initializeViewBinding finds the required child views in the inflated layout
 * and wraps them in a binding. If a view is missing, it throws a NullPointerException that names
 * the first absent ID. bind then fills the binding: variant 0 renders the first quote and
 * attribution as HTML, variant 1 hands the item to Compose content, and other values only log,
 * because their Compose content was already set at binding creation.
 */
package net.sydalor.android.article4;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvalix.app.core.common.model.article.ArticleHtmlString;
import com.torvalix.app.core.common.model.article.ArticlePullQuote;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledHeadlineTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledTagTextView;

import kotlin.collections.CollectionsKt;

import mnn.Android.R;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.liveblog2.LiveBlogTabsContent;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.tagged.StringUtils;
import net.sydalor.android.viewbinding.LinearBinding;
import net.sydalor.android.viewbinding.LinearComposeHeaderBinding;
import net.sydalor.android.viewbinding.PullQuoteBinding;
import net.sydalor.android.views.ViewFinder;

/**
 * Item with three variants: 0 is a pull quote, 1 a live blog headline compose view,
 * 2 the notification category toggles.
 */
public final class ArticlePullQuoteItem
extends net.sydalor.android.viewholder.BindingAdapter {
    /**
     * Payload for the active variant. Only variant 0 casts it, to ArticlePullQuote, so other
     * variants may carry any object.
     */
    public final Object data;
    /**
     * When true, both pull quote text views get white text, otherwise black. It is applied once,
     * when the variant 0 binding is created.
     */
    public final boolean isDark;
    /**
     * Variant selector read by every override. 0 and 1 have their own branches, and any other
     * value takes the default ones. Only exactly 2 gets the extra log in unbind.
     */
    public final int $$changed;

    /**
     * Generic constructor for any variant. Unlike the other constructor, it does not reject a null
     * payload.
     */
    public ArticlePullQuoteItem(Object data, boolean bl, int n) {
        this.$$changed = n;
        this.data = data;
        this.isDark = bl;
    }

    /**
     * Fixes the variant to 0 and rejects a null quote up front, because bind later casts data and
     * reads its lists.
     */
    public ArticlePullQuoteItem(boolean bl, ArticlePullQuote articlePullQuote) {
        this.$$changed = 0;
        Intrinsics.checkNotNullParameter(articlePullQuote, "data");
        this.isDark = bl;
        this.data = articlePullQuote;
    }

    @Override
    public final void bind(androidx.viewbinding.ViewBinding viewBinding, int n) {
        switch (this.$$changed) {
            case 0: {
                PullQuoteBinding pullQuoteBinding = (PullQuoteBinding)viewBinding;
                Intrinsics.checkNotNullParameter(pullQuoteBinding, "viewBinding");
                StringUtils.logTagged(net.sydalor.android.logging.LogTree.a, "FragmentLifecycle", ArticlePullQuoteItem.class, " is visible");
                LogTree.logDebug();
                ArticlePullQuote pullQuote = (ArticlePullQuote)this.data;
                // Only the first attribution entry is shown. An empty list or an entry with null
                // data leaves authorTv untouched.
                ArticleHtmlString attribution = CollectionsKt.firstOrNull(pullQuote.getAttribution());
                if (attribution != null) {
                    String text = attribution.getData();
                    if (text != null) {
                        // FROM_HTML_MODE_LEGACY turns the markup into styled text, so
                        // "<b>Name</b>" appears as a bold Name.
                        pullQuoteBinding.authorTv.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
                    }
                }
                // The quote follows the same rule: only the first entry is used, and nothing is
                // set when it is absent.
                ArticleHtmlString quote = CollectionsKt.firstOrNull(pullQuote.getQuote());
                if (quote != null) {
                    String text = quote.getData();
                    if (text != null) {
                        pullQuoteBinding.titleTv.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
                    }
                }
                return;
            }
            case 1: {
                LinearComposeHeaderBinding headerBinding = (LinearComposeHeaderBinding)viewBinding;
                Intrinsics.checkNotNullParameter(headerBinding, "viewBinding");
                ComposeView composeView = headerBinding.composeView;
                // The item itself is passed to LiveBlogTabsContent, and the result is wrapped as
                // tracked composable content for the header's ComposeView.
                LiveBlogTabsContent content = new LiveBlogTabsContent(this, 0);
                composeView.setContent((kotlin.jvm.functions.Function2) new androidx.compose.runtime.internal.ComposableLambdaImpl(786738182, true, content));
                return;
            }
            default: {
                // A binding of the wrong type fails this cast with a ClassCastException. Apart
                // from that, this branch only logs.
                Intrinsics.checkNotNullParameter((LinearBinding)viewBinding, "viewBinding");
                net.sydalor.android.logging.LogTree.a.I("FragmentLifecycle");
                LogTree.logDebug();
                return;
            }
        }
    }

    @Override
    public final int getLayout() {
        // Each layout must contain the root type and child IDs that the matching branch of
        // initializeViewBinding expects: a ConstraintLayout root for variant 0 and a LinearLayout
        // root otherwise.
        switch (this.$$changed) {
            case 0: {
                return R.layout.article_pull_quote_item;
            }
            case 1: {
                return R.layout.live_blog_post_tab_headline_author_body_compose;
            }
            default: {
                return R.layout.notification_categories_toggles_groupie;
            }
        }
    }

    @Override
    public final androidx.viewbinding.ViewBinding initializeViewBinding(View view) {
        switch (this.$$changed) {
            case 0: {
                Intrinsics.checkNotNullParameter(view, "view");
                // n always holds the ID currently being looked up, so the thrown message names
                // that exact view. For example, it says articleQuoteTitleTv when the author view
                // exists but the title view does not.
                int n = R.id.articleQuoteAuthorTv;
                ScaledTagTextView scaledTagTextView = (ScaledTagTextView)ViewFinder.findView(view, R.id.articleQuoteAuthorTv);
                if (scaledTagTextView != null) {
                    n = R.id.articleQuoteTitleTv;
                    ScaledHeadlineTextView scaledHeadlineTextView = (ScaledHeadlineTextView)ViewFinder.findView(view, R.id.articleQuoteTitleTv);
                    if (scaledHeadlineTextView != null) {
                        n = R.id.quoteIv;
                        // quoteIv must exist for the layout to be accepted, but it is not kept in
                        // the binding.
                        if ((ImageView)ViewFinder.findView(view, R.id.quoteIv) != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout)view;
                            PullQuoteBinding pullQuoteBinding = new PullQuoteBinding(constraintLayout, scaledTagTextView, scaledHeadlineTextView);
                            // Colours are set here, when the binding is built, rather than in
                            // bind.
                            int color = constraintLayout.getContext().getColor(this.isDark ? R.color.white : R.color.black);
                            scaledHeadlineTextView.setTextColor(color);
                            scaledTagTextView.setTextColor(color);
                            return pullQuoteBinding;
                        }
                    }
                }
                // getResourceName gives the full name of the missing ID for the exception text.
                String resourceName = view.getResources().getResourceName(n);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 1: {
                Intrinsics.checkNotNullParameter(view, "view");
                int n = R.id.live_blog_tab_headline_author_body_compose;
                ComposeView composeView = (ComposeView)ViewFinder.findView(view, R.id.live_blog_tab_headline_author_body_compose);
                if (composeView != null) {
                    return new LinearComposeHeaderBinding((LinearLayout)view, composeView);
                }
                String resourceName = view.getResources().getResourceName(n);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default: {
                Intrinsics.checkNotNullParameter(view, "view");
                int n = R.id.notification_categories_toggles_groupie_compose_view;
                ComposeView composeView = (ComposeView)ViewFinder.findView(view, R.id.notification_categories_toggles_groupie_compose_view);
                if (composeView != null) {
                    LinearBinding linearBinding = new LinearBinding((LinearLayout)view, composeView);
                    net.sydalor.android.logging.LogTree.a.I("FragmentLifecycle");
                    LogTree.logDebug();
                    // This variant's Compose content is attached when the binding is built, so its
                    // bind branch has nothing left to set.
                    ArticleComposeLambda content = new ArticleComposeLambda(this, 0);
                    composeView.setContent((kotlin.jvm.functions.Function2) new androidx.compose.runtime.internal.ComposableLambdaImpl(836865089, true, content));
                    return linearBinding;
                }
                String resourceName = view.getResources().getResourceName(n);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }

    @Override
    public void unbind(com.xwray.groupie.GroupieViewHolder viewHolder) {
        // Only $$changed equal to 2 leaves the switch and reaches the code below. Every other
        // value goes straight to the superclass.
        switch (this.$$changed) {
            default: {
                super.unbind(viewHolder);
                return;
            }
            case 2: 
        }
        // For variant 2, the holder type is checked and a log is written before the same
        // superclass unbind runs.
        net.sydalor.android.viewholder.BindingViewHolder bindingViewHolder = (net.sydalor.android.viewholder.BindingViewHolder)viewHolder;
        Intrinsics.checkNotNullParameter(bindingViewHolder, "viewHolder");
        net.sydalor.android.logging.LogTree.a.I("FragmentLifecycle");
        LogTree.logDebug();
        super.unbind(bindingViewHolder);
    }
}
