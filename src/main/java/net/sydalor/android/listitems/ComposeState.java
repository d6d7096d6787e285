/*
 * Binds one list row in one of three shapes chosen by the final viewType. getLayout,
 * initializeViewBinding and bind each switch on it, so the layout, the binding class and the
 * binding logic stay matched. Type 0 fills a nested RecyclerView with a MultiLayoutItem for each
 * KitchenSinkData, type 1 hands a fresh Compose lambda to a ComposeView, and type 2 styles a
 * footer and makes it clickable when it has a link. The untyped fields callback, holder, items and
 * payload are shared slots whose meaning depends on viewType, so each constructor fills them in
 * the shape its bind case later casts them to.
 */
package net.sydalor.android.listitems;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalix.app.core.common.model.article.ArticleImage;
import com.torvalix.app.core.common.model.article.ArticlePageList;
import com.torvalix.app.core.common.model.article.ArticlePagePromoEnhancement;
import com.torvalix.app.core.common.model.article.ArticlePromo;
import com.torvalix.app.core.common.model.article.BaseArticleModel;
import com.torvalix.app.core.common.model.graphql.KitchenSinkData;
import com.torvalix.app.core.common.model.image.ApImage;
import com.torvalix.app.core.common.model.image.NewsImage;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledHeadlineTextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import mnn.Android.R;

import com.xwray.groupie.GroupieAdapter;
import net.sydalor.android.article4.ArticleListContentLambda;
import net.sydalor.android.article4.ListContentLambda;
import androidx.viewbinding.ViewBinding;
import net.sydalor.android.callbacks.ArticleAnalyticsHandler;
import net.sydalor.android.callbacks.ArticleListener;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import net.sydalor.android.content.LiveUpdates;
import net.sydalor.android.content.NewsItemData;
import net.sydalor.android.environment.AppEnvironment;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.providers.StringProvider;
import net.sydalor.android.signin2.BookmarkSelectionCallback;
import net.sydalor.android.views.ViewFinder;
import net.sydalor.android.viewbinding.ArticleCrossPromotionBinding;
import net.sydalor.android.viewbinding.ComposeConstraintBinding;
import net.sydalor.android.viewbinding.ConstraintRecyclerBinding;
import net.sydalor.android.viewbinding.LinearComposeFooterBinding;
import net.sydalor.android.viewbinding.TodayInHistoryFooterBinding;
import net.sydalor.android.viewholder.BindingAdapter;

public final class ComposeState extends BindingAdapter {
    /**
     * Fixed at construction: the two argument constructors set 0 and 1 and the no-arg one sets 2.
     * getLayout and initializeViewBinding treat any value other than 0 and 1 as the footer.
     */
    public final int viewType;
    /**
     * For viewType 0 it is the ArticleListener, and for 1 it is a StringProvider (3 and 4 are
     * ArticleListState's).
     */
    public Object callback;
    public Object holder;
    public Object items;
    /**
     * Picks the black or white palette in bind cases 0 and 2, and in case 0 it is also passed on
     * to every nested item.
     */
    public boolean isDark;
    public Object payload;

    /**
     * Leaves every field except viewType unset, yet bind for viewType 2 reads payload as a Context
     * and items as a KitchenSinkData. Both must be assigned before the first bind. Its click
     * (ClickAction case 10) reads callback as the page-click and holder as the article-click
     * Function1.
     */
    public ComposeState() {
        super();
        this.viewType = 2;
    }

    @Override // net.sydalor.android.viewholder.BindingAdapter
    public final void bind(ViewBinding viewBinding, int i) {
        switch (this.viewType) {
            case 0: {
                ConstraintRecyclerBinding constraintRecyclerBinding = (ConstraintRecyclerBinding) viewBinding;
                List list = (List) this.items;
                Intrinsics.checkNotNullParameter(constraintRecyclerBinding, "viewBinding");
                // secondaryLayout is the root ConstraintLayout itself (see initializeViewBinding),
                // so this background colours the whole row.
                View view = constraintRecyclerBinding.secondaryLayout;
                GroupieAdapter sectionAdapter = (GroupieAdapter) this.holder;
                // Emptying the adapter first keeps a rebind from appending a second copy of every
                // item.
                sectionAdapter.clear();
                if (this.isDark) {
                    view.setBackgroundResource(R.color.black);
                } else {
                    view.setBackgroundResource(R.color.white);
                }
                constraintRecyclerBinding.recyclerView.setAdapter(sectionAdapter);
                int i2 = 0;
                for (Object next : list) {
                    int i3 = i2 + 1;
                    // i2 only goes negative if the index wraps past Integer.MAX_VALUE, and then
                    // Kotlin's helper throws instead of continuing with a bad index.
                    if (i2 < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    // For example, with five items indices 0 to 2 get true and indices 3 and 4 get
                    // false. With a single item, index 0 equals size - 1, so it gets false.
                    KitchenSinkData kitchenSinkData = (KitchenSinkData) next;
                    // The last two items are created with false as the third argument.
                    sectionAdapter.add(new MultiLayoutItem((Context) this.payload, this.isDark,
                            i2 != list.size() - 1 && i2 != list.size() - 2, kitchenSinkData,
                            (ArticleListener) this.callback));
                    i2 = i3;
                }
                return;
            }
            case 1: {
                LinearComposeFooterBinding linearComposeFooterBinding = (LinearComposeFooterBinding) viewBinding;
                Intrinsics.checkNotNullParameter(linearComposeFooterBinding, "viewBinding");
                ComposeView composeView = linearComposeFooterBinding.composeView;
                // A new content lambda wrapping this item is built and set on every bind,
                // replacing whatever content the recycled ComposeView held. The numeric key passed
                // with it is kept as it stands.
                ComposeContentLambda composeContentLambda = new ComposeContentLambda(this, 0);
                composeView.setContent((Function2) new ComposableLambdaImpl(-1038910239, true, composeContentLambda));
                return;
            }
            case 2: {
                TodayInHistoryFooterBinding todayInHistoryFooterBinding = (TodayInHistoryFooterBinding) viewBinding;
                KitchenSinkData kitchenSinkData = (KitchenSinkData) this.items;
                Intrinsics.checkNotNullParameter(todayInHistoryFooterBinding, "viewBinding");
                TextView textView = todayInHistoryFooterBinding.headerTextTitle;
                ImageView imageView = todayInHistoryFooterBinding.imageCarat;
                View container = todayInHistoryFooterBinding.container;
                boolean z = this.isDark;
                // A null payload fails at the first getColor call, and any non-Context value fails
                // at this cast.
                Context context = (Context) this.payload;
                // Dark mode puts white text and a white carat tint on black with the dark ripple,
                // and light mode inverts this.
                if (z) {
                    int color = context.getColor(R.color.white);
                    container.setBackgroundResource(R.color.black);
                    container.setForeground(context.getDrawable(R.drawable.ripple_dark));
                    imageView.setImageTintList(ColorStateList.valueOf(color));
                    textView.setTextColor(color);
                } else {
                    int color = context.getColor(R.color.black);
                    container.setBackgroundResource(R.color.white);
                    container.setForeground(context.getDrawable(R.drawable.ripple_light));
                    imageView.setImageTintList(ColorStateList.valueOf(color));
                    textView.setTextColor(color);
                }
                String ctaUrl = kitchenSinkData.getCtaUrl();
                // A non-empty ctaUrl overrides url and is written back into the KitchenSinkData
                // object itself, so later readers of getUrl see it. For example, a null or empty
                // ctaUrl keeps the existing url, while any other value replaces it.
                kitchenSinkData.setUrl(ctaUrl == null || ctaUrl.length() == 0 ? kitchenSinkData.getUrl() : ctaUrl);
                // Only a non-empty url shows the carat and attaches ComposeStateClickAction to the
                // container. getUrl must not return null here, or length() throws.
                if (kitchenSinkData.getUrl().length() > 0) {
                    imageView.setVisibility(0);
                    container.setOnClickListener(new ComposeStateClickAction(this));
                }
                // Empty button text leaves the title with whatever text the layout or an earlier
                // bind gave it.
                if (kitchenSinkData.getCtaButtonText().length() > 0) {
                    textView.setText(kitchenSinkData.getCtaButtonText());
                }
                return;
            }
        }
    }

    /**
     * viewType 0: payload is the Context, items the KitchenSinkData list, callback the listener.
     * holder is a GroupieAdapter created once per item.
     */
    public ComposeState(Context context, List<KitchenSinkData> list, boolean z, ArticleListener articleListener) {
        super();
        this.viewType = 0;
        Intrinsics.checkNotNullParameter(context, "ctx");
        Intrinsics.checkNotNullParameter(list, "list");
        this.payload = context;
        this.items = list;
        this.isDark = z;
        this.callback = articleListener;
        this.holder = new GroupieAdapter();
    }

    public ComposeState(LiveUpdates liveUpdates, boolean z, ArticleAnalyticsHandler articleAnalyticsHandler) {
        super();
        this.viewType = 1;
        // Both providers are created fresh for each item and stored in callback and holder.
        // payload keeps the LiveUpdates and items the analytics handler, which differs from how
        // type 0 uses those slots.
        StringProvider f = new StringProvider(12);
        StringProvider f2 = new StringProvider(13);
        this.payload = liveUpdates;
        this.isDark = z;
        this.items = articleAnalyticsHandler;
        this.callback = f;
        this.holder = f2;
    }

    @Override // net.sydalor.android.viewholder.BindingAdapter
    public final int getLayout() {
        // Must stay in step with initializeViewBinding, which casts the inflated root to the view
        // type each of these layouts is expected to have.
        switch (this.viewType) {
            case 0:
                return R.layout.article_blocks_item;
            case 1:
                return R.layout.module_slot_item;
            default:
                return R.layout.today_in_history_footer_item;
        }
    }

    @Override // net.sydalor.android.viewholder.BindingAdapter
    public final ViewBinding initializeViewBinding(View view) {
        switch (this.viewType) {
            case 0: {
                Intrinsics.checkNotNullParameter(view, "view");
                // The root serves as both the binding root and its secondaryLayout, which is the
                // view bind case 0 colours.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recycler);
                // A layout without the recycler fails here with the resource name in the message,
                // rather than later in bind.
                if (recyclerView == null) {
                    String resourceName = view.getResources().getResourceName(R.id.recycler);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                return new ConstraintRecyclerBinding(constraintLayout, constraintLayout, recyclerView);
            }
            case 1: {
                Intrinsics.checkNotNullParameter(view, "view");
                ComposeView composeView = (ComposeView) ViewFinder.findChildViewById(view, R.id.module_slot_compose_view);
                if (composeView == null) {
                    String resourceName = view.getResources().getResourceName(R.id.module_slot_compose_view);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                LinearLayout linearLayout = (LinearLayout) view;
                return new LinearComposeFooterBinding(linearLayout, composeView);
            }
            default: {
                Intrinsics.checkNotNullParameter(view, "view");
                LinearLayout linearLayout = (LinearLayout) view;
                // missingId is advanced before each lookup so the exception names the first view
                // not found. For example, if the container is found but the title is missing, the
                // message reports headerTextTitle.
                int missingId = R.id.headerTextContainer;
                // The header container is only checked for presence. The binding receives the root
                // LinearLayout for both its root and container slots.
                if ((ConstraintLayout) ViewFinder.findChildViewById(view, R.id.headerTextContainer) != null) {
                    missingId = R.id.headerTextTitle;
                    ScaledHeadlineTextView headerTextTitle = (ScaledHeadlineTextView) ViewFinder.findChildViewById(view,
                            R.id.headerTextTitle);
                    if (headerTextTitle != null) {
                        missingId = R.id.imageCarat;
                        ImageView imageCarat = (ImageView) ViewFinder.findChildViewById(view, R.id.imageCarat);
                        if (imageCarat != null) {
                            return new TodayInHistoryFooterBinding(linearLayout, linearLayout, headerTextTitle, imageCarat);
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }
}
