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
import kotlin.collections.CollectionsKtKt;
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

/**
 * One list item whose behaviour is chosen by viewType, fixed by the constructor used. The fields
 * payload, items, callback and holder hold different types per viewType, so every read in bind
 * casts to the type that constructor stored.
 */
public final class ComposeState extends BindingAdapter {
    public final int viewType;
    /**
     * For viewType 3 and 4 this is the pageDisplayDate string. For 0 it is the ArticleListener,
     * and for 1 it is a StringProvider.
     */
    public Object callback;
    public Object holder;
    public Object items;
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

    /**
     * Each case casts viewBinding to the class built by the same case of initializeViewBinding.
     * That cast only holds while getLayout and initializeViewBinding keep the same viewType
     * mapping.
     */
    @Override // net.sydalor.android.viewholder.BindingAdapter
    public final void bind(ViewBinding viewBinding, int i) {
        switch (this.viewType) {
            case 0: {
                ConstraintRecyclerBinding constraintRecyclerBinding = (ConstraintRecyclerBinding) viewBinding;
                List list = (List) this.items;
                Intrinsics.checkNotNullParameter(constraintRecyclerBinding, "viewBinding");
                View view = constraintRecyclerBinding.secondaryLayout;
                GroupieAdapter sectionAdapter = (GroupieAdapter) this.holder;
                // The nested adapter is owned by this item and reused on every bind. Clearing
                // first stops a rebind from appending the list a second time.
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
                    // Fails rather than producing negative indices once the counter wraps past
                    // Integer.MAX_VALUE.
                    if (i2 < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    // With 5 items, indices 3 and 4 get false. With one item, index 0 gets false.
                    // An empty list adds nothing and leaves the recycler empty.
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
                ComposeContentLambda composeContentLambda = new ComposeContentLambda(this, 0);
                // The integer is passed through unchanged as the first argument, the same way as
                // in the other Compose cases.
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
                Context context = (Context) this.payload;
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
                // A non-empty ctaUrl overwrites the model's url in place, so later readers of this
                // KitchenSinkData see the CTA link. A null or empty ctaUrl keeps the existing url.
                String ctaUrl = kitchenSinkData.getCtaUrl();
                kitchenSinkData.setUrl(ctaUrl == null || ctaUrl.length() == 0 ? kitchenSinkData.getUrl() : ctaUrl);
                // getUrl() must be non-null here. When it is empty, neither the caret visibility
                // nor the click listener is touched, so both keep whatever the view already had.
                if (kitchenSinkData.getUrl().length() > 0) {
                    imageView.setVisibility(0);
                    container.setOnClickListener(new ClickAction(this, 10));
                }
                // An empty button text keeps the title text already in the view.
                if (kitchenSinkData.getCtaButtonText().length() > 0) {
                    textView.setText(kitchenSinkData.getCtaButtonText());
                }
                return;
            }
            case 3: {
                ArticleCrossPromotionBinding articleCrossPromotionBinding = (ArticleCrossPromotionBinding) viewBinding;
                ArticlePageList articlePageList = (ArticlePageList) this.payload;
                Intrinsics.checkNotNullParameter(articleCrossPromotionBinding, "viewBinding");
                View root = articleCrossPromotionBinding.root;
                // Stored so the reads below and the Compose content see this binding. This
                // replaces any binding kept from an earlier bind.
                this.holder = articleCrossPromotionBinding;
                boolean z = this.isDark;
                int i4 = z ? R.color.black : R.color.white;
                int i5 = z ? R.color.dividerDark : R.color.dividerLight;
                articleCrossPromotionBinding.divider.setBackgroundColor(root.getContext().getColor(i5));
                articleCrossPromotionBinding.dividerContent.setBackgroundColor(root.getContext().getColor(i4));
                // The fallback applies only on null. An empty peek title is kept, and it then
                // hides the header below.
                String parselyHubPeekTitle = articlePageList.getParselyHubPeekTitle();
                if (parselyHubPeekTitle == null) {
                    parselyHubPeekTitle = articlePageList.getTitle();
                }
                ArticleCrossPromotionBinding articleCrossPromotionBinding2 = (ArticleCrossPromotionBinding) this.holder;
                if (articleCrossPromotionBinding2 != null) {
                    TextView scaledHeadlineTextView = articleCrossPromotionBinding2.categoryTv;
                    // With no title, both the category text and the divider are hidden. With a
                    // title, they are shown only when the page has items.
                    if (parselyHubPeekTitle != null && parselyHubPeekTitle.length() != 0) {
                        scaledHeadlineTextView.setText(parselyHubPeekTitle);
                        Collection<BaseArticleModel> items = (Collection) articlePageList.getItems();
                        if (items != null && !items.isEmpty()) {
                            ViewFinder.showView(scaledHeadlineTextView);
                            ViewFinder.showView(articleCrossPromotionBinding2.dividerContent);
                        }
                    } else {
                        ViewFinder.hideView(scaledHeadlineTextView);
                        ViewFinder.hideView(articleCrossPromotionBinding2.divider);
                    }
                }
                ArticleCrossPromotionBinding articleCrossPromotionBinding3 = (ArticleCrossPromotionBinding) this.holder;
                if (articleCrossPromotionBinding3 != null) {
                    ComposeView composeView = articleCrossPromotionBinding3.composeView;
                    String pageDisplayDate = (String) this.callback;
                    // Checked once per bind. Every promo below uses the same display rule.
                    Intrinsics.checkNotNullParameter(pageDisplayDate, "pageDisplayDate");
                    AppEnvironment.webUrl().concat("/");
                    List emptyList = CollectionsKt.emptyList();
                    Iterable<BaseArticleModel> items2 = (Iterable) articlePageList.getItems();
                    ArrayList arrayList = new ArrayList<>();
                    // Only ArticlePromo entries are kept. Any other BaseArticleModel in the page
                    // list is dropped silently.
                    for (Object next2 : items2) {
                        if (next2 instanceof ArticlePromo) {
                            arrayList.add(next2);
                        }
                    }
                    ArrayList arrayList2 = new ArrayList<>(CollectionsKtKt.j(arrayList));
                    for (ArticlePromo articlePromo : (ArrayList<ArticlePromo>) arrayList) {
                        // A null hideDate counts as false, so the date rules below still apply.
                        Boolean hideDate = articlePageList.getHideDate();
                        boolean shouldHideDate = hideDate != null ? hideDate.booleanValue() : false;
                        Intrinsics.checkNotNullParameter(articlePromo, "<this>");
                        String title = articlePromo.getTitle();
                        String str = title == null ? "" : title;
                        String url = articlePromo.getUrl();
                        String itemId = articlePromo.getItemId();
                        String str2 = itemId == null ? "" : itemId;
                        List<ArticleImage> media = articlePromo.getMedia();
                        ArticleImage articleImage;
                        NewsImage image;
                        ApImage apImage;
                        if (media != null && (articleImage = CollectionsKt.firstOrNull(media)) != null
                                && (image = articleImage.getImage()) != null) {
                            apImage = image.getApImage();
                        } else {
                            apImage = null;
                        }
                        Long publishedTime = articlePromo.getPublishedTime();
                        long longValue;
                        if (!shouldHideDate) {
                            // A promo published 30 minutes ago (1,800,000 ms) keeps its time. One
                            // published 60 minutes ago (3,600,000 ms) gets 0. A null time always
                            // gets 0.
                            if (pageDisplayDate.equals("default")) {
                                // "default" keeps the time only for items published within the last 59 minutes.
                                if ((publishedTime == null || System.currentTimeMillis() - publishedTime <= 3540000)
                                        && publishedTime != null) {
                                    longValue = publishedTime;
                                } else {
                                    longValue = 0L;
                                }
                            } else if (pageDisplayDate.equals("alwaysdisplay") && publishedTime != null) {
                                longValue = publishedTime;
                            } else {
                                longValue = 0L;
                            }
                        } else {
                            longValue = 0L;
                        }
                        // A null title or itemId becomes "". The image is the ApImage of the first
                        // media entry, or null when there is no media, no first entry, or no
                        // image.
                        arrayList2.add(new NewsItemData(0, str2, str, longValue, apImage, url, false, false,
                                false, null, null, null, null, false, false, null, false, false, false, false, null,
                                null, 67108800));
                    }
                    Iterable plus = (Iterable) CollectionsKt.plus((Collection) emptyList, arrayList2);
                    // Keep the first item for each URL and show at most three.
                    HashSet hashSet = new HashSet<>();
                    ArrayList arrayList3 = new ArrayList<>();
                    for (Object next3 : plus) {
                        // HashSet.add returns false for a URL already seen, so only the first
                        // promo per URL survives. Null URLs also collapse to a single entry.
                        if (hashSet.add(((NewsItemData) next3).url)) {
                            arrayList3.add(next3);
                        }
                    }
                    // With 5 unique URLs, the first 3 in list order are shown. With fewer, all of
                    // them are shown.
                    List take = CollectionsKt.take(arrayList3, 3);
                    ListContentLambda listContentLambda = new ListContentLambda(this, take);
                    composeView.setContent((Function2) new ComposableLambdaImpl(-888475758, true, listContentLambda));
                }
                return;
            }
            default: {
                ComposeConstraintBinding composeConstraintBinding = (ComposeConstraintBinding) viewBinding;
                Intrinsics.checkNotNullParameter(composeConstraintBinding, "viewBinding");
                // Stored before the loop, and re-read below to reach the ComposeView.
                this.holder = composeConstraintBinding;
                Iterable<ArticlePromo> items3 = (Iterable) ((ArticlePagePromoEnhancement) this.payload).getItems();
                ArrayList arrayList4 = new ArrayList<>(CollectionsKtKt.j(items3));
                for (ArticlePromo articlePromo : items3) {
                    // pageDisplayDate is required here, but every promo in this case is given 0 as
                    // its time.
                    String str3 = (String) this.callback;
                    Intrinsics.checkNotNullParameter(articlePromo, "<this>");
                    Intrinsics.checkNotNullParameter(str3, "pageDisplayDate");
                    String title = articlePromo.getTitle();
                    String str = title == null ? "" : title;
                    String url = articlePromo.getUrl();
                    String itemId = articlePromo.getItemId();
                    String str2 = itemId == null ? "" : itemId;
                    String appPromoModuleStyle = articlePromo.getAppPromoModuleStyle();
                    String moduleTitle = articlePromo.getModuleTitle();
                    List<ArticleImage> media = articlePromo.getMedia();
                    ArticleImage articleImage;
                    NewsImage image;
                    ApImage apImage;
                    if (media != null && (articleImage = CollectionsKt.firstOrNull(media)) != null
                            && (image = articleImage.getImage()) != null) {
                        apImage = image.getApImage();
                    } else {
                        apImage = null;
                    }
                    String description = articlePromo.getDescription();
                    articlePromo.getPublishedTime();
                    arrayList4.add(new NewsItemData(0, str2, str, 0L, apImage, url, false, false, false, null,
                            description, appPromoModuleStyle, moduleTitle, false, false, null, false, false, false,
                            false, null, null, 67101632));
                }
                // With no promos, setContent is skipped, so the ComposeView keeps whatever content
                // it had before.
                if (!arrayList4.isEmpty()) {
                    ComposeConstraintBinding composeConstraintBinding2 = (ComposeConstraintBinding) this.holder;
                    if (composeConstraintBinding2 != null) {
                        ComposeView composeView = composeConstraintBinding2.composeView;
                        ArticleListContentLambda articleListContentLambda = new ArticleListContentLambda(this, arrayList4);
                        composeView.setContent((Function2) new ComposableLambdaImpl(-1413466899, true, articleListContentLambda));
                    }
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

    /**
     * viewType 3: payload is the page list, items the selection callback, callback the pageDisplayDate.
     * holder stays null until bind.
     */
    public ComposeState(boolean z, ArticlePageList articlePageList, BookmarkSelectionCallback itemCallback, String str) {
        super();
        this.viewType = 3;
        Intrinsics.checkNotNullParameter(articlePageList, "data");
        Intrinsics.checkNotNullParameter(str, "pageDisplayDate");
        this.isDark = z;
        this.payload = articlePageList;
        this.items = itemCallback;
        this.callback = str;
    }

    /**
     * viewType 4 is served by the default branches of getLayout, bind and initializeViewBinding.
     */
    public ComposeState(boolean z, ArticlePagePromoEnhancement articlePagePromoEnhancement, BookmarkSelectionCallback bookmarkSelectionCallback, String str) {
        super();
        this.viewType = 4;
        Intrinsics.checkNotNullParameter(articlePagePromoEnhancement, "data");
        Intrinsics.checkNotNullParameter(str, "pageDisplayDate");
        this.isDark = z;
        this.payload = articlePagePromoEnhancement;
        this.items = bookmarkSelectionCallback;
        this.callback = str;
    }

    /**
     * viewType 1: callback and holder are StringProviders built with 12 and 13. items holds the
     * analytics handler.
     */
    public ComposeState(LiveUpdates liveUpdates, boolean z, ArticleAnalyticsHandler articleAnalyticsHandler) {
        super();
        this.viewType = 1;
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
        switch (this.viewType) {
            case 0:
                return R.layout.article_blocks_item;
            case 1:
                return R.layout.module_slot_item;
            case 2:
                return R.layout.today_in_history_footer_item;
            case 3:
                return R.layout.article_cross_promotion_container;
            default:
                return R.layout.article_promo_enhancement_container;
        }
    }

    @Override // net.sydalor.android.viewholder.BindingAdapter
    public final ViewBinding initializeViewBinding(View view) {
        switch (this.viewType) {
            case 0: {
                Intrinsics.checkNotNullParameter(view, "view");
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recycler);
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
            case 2: {
                Intrinsics.checkNotNullParameter(view, "view");
                LinearLayout linearLayout = (LinearLayout) view;
                // missingId tracks the lookup in progress, so the exception names the first
                // required child that is absent.
                int missingId = R.id.headerTextContainer;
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
            case 3: {
                Intrinsics.checkNotNullParameter(view, "view");
                int missingId = R.id.article_cross_promotion_list_compose_view;
                ComposeView composeView = (ComposeView) ViewFinder.findChildViewById(view,
                        R.id.article_cross_promotion_list_compose_view);
                if (composeView != null) {
                    missingId = R.id.categoryTv;
                    ScaledHeadlineTextView categoryTv = (ScaledHeadlineTextView) ViewFinder.findChildViewById(view,
                            R.id.categoryTv);
                    if (categoryTv != null) {
                        missingId = R.id.divider;
                        View divider = ViewFinder.findChildViewById(view, R.id.divider);
                        if (divider != null) {
                            missingId = R.id.divider_content;
                            FrameLayout dividerContent = (FrameLayout) ViewFinder.findChildViewById(view, R.id.divider_content);
                            if (dividerContent != null) {
                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                missingId = R.id.redBarView;
                                View redBarView = ViewFinder.findChildViewById(view, R.id.redBarView);
                                if (redBarView != null) {
                                    ArticleCrossPromotionBinding binding = new ArticleCrossPromotionBinding(constraintLayout,
                                            composeView, categoryTv, divider, dividerContent, redBarView);
                                    // The category colour is set once, when the binding is
                                    // created, from isDark at that time. bind does not set this
                                    // colour again.
                                    categoryTv.setTextColor(constraintLayout.getContext()
                                            .getColor(isDark ? R.color.white : R.color.black));
                                    return binding;
                                }
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default: {
                Intrinsics.checkNotNullParameter(view, "view");
                ComposeView composeView = (ComposeView) ViewFinder.findChildViewById(view,
                        R.id.article_promo_enhancement_compose_view);
                if (composeView == null) {
                    String resourceName = view.getResources()
                            .getResourceName(R.id.article_promo_enhancement_compose_view);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                return new ComposeConstraintBinding(constraintLayout, composeView);
            }
        }
    }
}
