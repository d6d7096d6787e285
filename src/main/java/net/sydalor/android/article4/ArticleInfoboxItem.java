/*
 * Adapter item that shows a group of article models in a nested vertical RecyclerView framed by
 * one of two backgrounds. The constructor stores its many collaborators, checking most for null.
 * On each bind the lazily made GroupieAdapter is cleared. It is then refilled by grouping the
 * articles with ArticleViewExtensions.groupHtmlStrings and expanding each resulting model into
 * view items through toViewItems, which receives the stored callbacks, player pool, lifecycle,
 * fragment manager and consent objects. bind expects the FrameRecyclerBinding that
 * initializeViewBinding builds, whose RecyclerView then gets a fresh layout manager and the
 * refilled adapter.
 */
package net.sydalor.android.article4;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalix.app.core.common.model.article.BaseArticleModel;

import java.util.ArrayList;
import java.util.List;

import mnn.Android.R;

import com.xwray.groupie.GroupieAdapter;
import net.sydalor.android.article2.ArticleViewExtensions;
import net.sydalor.android.logging.LogTree;
import kotlin.LazyKt;
import kotlin.Lazy;
import net.sydalor.android.player3.PlayerPool;
import net.sydalor.android.consent.DianomiConsentInjector;
import net.sydalor.android.video.VideoScreenHolder;
import net.sydalor.android.viewbinding.FrameRecyclerBinding;
import net.sydalor.android.viewholder.BindingAdapter;
import net.sydalor.android.views.ViewFinder;

public final class ArticleInfoboxItem extends BindingAdapter {
    public final List articles;
    public final androidx.fragment.app.FragmentActivity activity;
    public final boolean infoboxStyle;
    public final boolean showCaption;
    public final PlayerPool jwPlayerPoolManager;
    public final androidx.lifecycle.LifecycleOwner lifecycleOwner;
    public final androidx.fragment.app.FragmentManager fragmentManager;
    public final kotlin.jvm.functions.Function2 contentComposable;
    public final kotlin.jvm.functions.Function1 onArticleClick;
    public final boolean isTopStory;
    public final String pageDisplayDate;
    public final kotlin.jvm.functions.Function1 onShareSelectedText;
    public final DianomiConsentInjector dianomiConsentInjector;
    public final VideoScreenHolder videoState;
    /**
     * Made on the first getValue() and then shared by every later bind of this item, so the same
     * adapter is cleared and refilled rather than rebuilt.
     */
    public final Lazy adapter;

    public ArticleInfoboxItem(List articles, androidx.fragment.app.FragmentActivity activity, boolean infoboxStyle, boolean showCaption,
            PlayerPool jwPlayerPoolManager, androidx.lifecycle.LifecycleOwner lifecycleOwner,
            androidx.fragment.app.FragmentManager fragmentManager, kotlin.jvm.functions.Function2 contentComposable,
            kotlin.jvm.functions.Function1 onArticleClick, boolean isTopStory, String pageDisplayDate,
            kotlin.jvm.functions.Function1 onShareSelectedText, DianomiConsentInjector dianomiConsentInjector,
            VideoScreenHolder videoState) {
        super();
        // contentComposable and onArticleClick are not checked here and are handed to toViewItems
        // as given, null included.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(articles, "list");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "fa");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jwPlayerPoolManager, "jwPlayerPoolManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pageDisplayDate, "pageDisplayDate");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onShareSelectedText, "onShareSelectedText");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dianomiConsentInjector, "dianomiConsentInjector");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoState, "videoState");
        this.articles = articles;
        this.activity = activity;
        this.infoboxStyle = infoboxStyle;
        this.showCaption = showCaption;
        this.jwPlayerPoolManager = jwPlayerPoolManager;
        this.lifecycleOwner = lifecycleOwner;
        this.fragmentManager = fragmentManager;
        this.contentComposable = contentComposable;
        this.onArticleClick = onArticleClick;
        this.isTopStory = isTopStory;
        this.pageDisplayDate = pageDisplayDate;
        this.onShareSelectedText = onShareSelectedText;
        this.dianomiConsentInjector = dianomiConsentInjector;
        this.videoState = videoState;
        adapter = LazyKt.lazy(GroupieAdapter::new);
    }

    @Override
    public final void bind(androidx.viewbinding.ViewBinding binding, int position) {
        FrameRecyclerBinding viewBinding = (FrameRecyclerBinding) binding;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        View container = viewBinding.bottomContainer;
        // Logs visibility under the FragmentLifecycle tag on each bind, before any other work.
        LogTree.logClassEvent(LogTree.logger, "FragmentLifecycle", ArticleInfoboxItem.class, " is visible");
        LogTree.onScreenVisible();
        Lazy adapter = this.adapter;
        ((GroupieAdapter) adapter.getValue()).clear();
        // The grouped list is cast to ArrayList, so groupHtmlStrings must return one or a
        // ClassCastException follows; each model's items are appended in list order.
        for (BaseArticleModel model : (ArrayList<BaseArticleModel>) ArticleViewExtensions.groupHtmlStrings(articles)) {
            // The parameters left at their default value are passed as null
            ((GroupieAdapter) adapter.getValue())
                    .addAll(ArticleViewExtensions.toViewItems(model, infoboxStyle, activity, showCaption, jwPlayerPoolManager,
                    lifecycleOwner, fragmentManager, contentComposable, onArticleClick, null, isTopStory,
                    pageDisplayDate, null, onShareSelectedText, dianomiConsentInjector, null, null, null, videoState));
        }
        // infoboxStyle false gives the square container background and true gives the infobox
        // outer one; the same flag also goes to toViewItems above.
        if (!infoboxStyle) {
            container.setBackgroundResource(R.drawable.article_square_container_bg);
        } else {
            container.setBackgroundResource(R.drawable.article_infobox_outer_bg);
        }
        RecyclerView infoboxRv = viewBinding.recyclerView;
        // Orientation 1 is LinearLayoutManager.VERTICAL and false means not reversed; the layout
        // manager and adapter are set again on every bind.
        infoboxRv.setLayoutManager(new LinearLayoutManager(viewBinding.rootView.getContext(), 1, false));
        infoboxRv.setAdapter((GroupieAdapter) adapter.getValue());
    }

    @Override
    public final int getLayout() {
        return R.layout.article_infobox_item;
    }

    @Override
    public final androidx.viewbinding.ViewBinding initializeViewBinding(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        // The lookup result is null when no view with R.id.infoboxRv sits under the root; the
        // resource name is then read only to word the exception.
        RecyclerView infoboxRv = (RecyclerView) ViewFinder.findChildView(view, R.id.infoboxRv);
        if (infoboxRv == null) {
            String resourceName = view.getResources().getResourceName(R.id.infoboxRv);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root view must be a FrameLayout or the cast throws; that same FrameLayout fills both
        // FrameLayout slots of the binding.
        FrameLayout layout = (FrameLayout) view;
        return new FrameRecyclerBinding(layout, infoboxRv, layout);
    }
}
