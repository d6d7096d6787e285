/*
 * Builds one article-page row as either a list module or a promo enhancement, chosen once by which
 * constructor runs. getLayout picks the layout and initializeViewBinding wraps the inflated view;
 * bind expects the binding type that initializeViewBinding returns for the same viewType. bind
 * stores that binding in holder and fills its ComposeView. Both kinds turn each ArticlePromo into
 * a NewsItemData with title, url, item id and the first media image. The list module also sets
 * header colors and visibility, keeps a published time by the pageDisplayDate rule, drops repeated
 * urls and shows at most three; the enhancement adds description, style and module title and
 * always stores a time of 0.
 */
package net.sydalor.android.listitems;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvalix.app.core.common.model.article.ArticleImage;
import com.torvalix.app.core.common.model.article.ArticlePageList;
import com.torvalix.app.core.common.model.article.ArticlePagePromoEnhancement;
import com.torvalix.app.core.common.model.article.ArticlePromo;
import com.torvalix.app.core.common.model.article.BaseArticleModel;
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

import net.sydalor.android.article4.ArticleListContentLambda;
import net.sydalor.android.article4.ListContentLambda;
import androidx.viewbinding.ViewBinding;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import net.sydalor.android.content.NewsItemData;
import net.sydalor.android.environment.AppEnvironment;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.signin2.BookmarkSelectionCallback;
import net.sydalor.android.views.ViewFinder;
import net.sydalor.android.viewbinding.ArticleCrossPromotionBinding;
import net.sydalor.android.viewbinding.ComposeConstraintBinding;
import net.sydalor.android.viewholder.BindingAdapter;

/**
 * An article's list module (viewType 3: a page list shown as up to three of its promos) or its
 * promo enhancement (viewType 4), fixed by the constructor used; moved out of ComposeState, whose
 * other view types are not in the build. payload, items and callback hold the module, the
 * selection callback and the pageDisplayDate string.
 */
public final class ArticleListState extends BindingAdapter {
    /**
     * Fixed at 3 or 4 by the constructor; getLayout, initializeViewBinding and bind all branch on
     * it, treating any value other than 3 as the enhancement.
     */
    public final int viewType;
    /**
     * Holds the pageDisplayDate string in both kinds; bind casts it back to String, so it must
     * stay a String.
     */
    public Object callback;
    /**
     * The binding last passed to bind, stored there before it is read; null until the first bind.
     */
    public Object holder;
    /**
     * Set from the constructor's callback argument; bind itself never reads it.
     */
    public Object items;
    /**
     * Chooses black or white backgrounds and dividers in bind and the headline color in
     * initializeViewBinding: white text on the dark black background, black text on white.
     */
    public boolean isDark;
    /**
     * An ArticlePageList for viewType 3, an ArticlePagePromoEnhancement for 4; bind casts it by
     * viewType.
     */
    public Object payload;

    @Override // net.sydalor.android.viewholder.BindingAdapter
    public final void bind(ViewBinding viewBinding, int i) {
        // Case 3 binds the list module into an ArticleCrossPromotionBinding; every other viewType
        // falls to the enhancement branch.
        switch (this.viewType) {
            case 3: {
                ArticleCrossPromotionBinding articleCrossPromotionBinding = (ArticleCrossPromotionBinding) viewBinding;
                ArticlePageList articlePageList = (ArticlePageList) this.payload;
                Intrinsics.checkNotNullParameter(articleCrossPromotionBinding, "viewBinding");
                View root = articleCrossPromotionBinding.root;
                // Storing the binding first lets the header and content steps below read it back
                // from holder.
                this.holder = articleCrossPromotionBinding;
                boolean z = this.isDark;
                int backgroundColorRes = z ? R.color.black : R.color.white;
                int dividerColorRes = z ? R.color.dividerDark : R.color.dividerLight;
                // The divider gets the divider shade and dividerContent the page background, both
                // resolved through the root's context.
                articleCrossPromotionBinding.divider.setBackgroundColor(root.getContext().getColor(dividerColorRes));
                articleCrossPromotionBinding.dividerContent.setBackgroundColor(root.getContext().getColor(backgroundColorRes));
                // The hub peek title wins and the page list title is only a fallback when it is
                // null; an empty peek title is kept and then hides the header.
                String parselyHubPeekTitle = articlePageList.getParselyHubPeekTitle();
                if (parselyHubPeekTitle == null) {
                    parselyHubPeekTitle = articlePageList.getTitle();
                }
                ArticleCrossPromotionBinding headerBinding = (ArticleCrossPromotionBinding) this.holder;
                if (headerBinding != null) {
                    TextView scaledHeadlineTextView = headerBinding.categoryTv;
                    // With a non-empty title the text is set, and the title and dividerContent are
                    // shown only when the list has items; with a title but no items their
                    // visibility is left as it was. A null or empty title hides the title and the
                    // divider.
                    if (parselyHubPeekTitle != null && parselyHubPeekTitle.length() != 0) {
                        scaledHeadlineTextView.setText(parselyHubPeekTitle);
                        Collection<BaseArticleModel> items = (Collection) articlePageList.getItems();
                        if (items != null && !items.isEmpty()) {
                            ViewFinder.showView(scaledHeadlineTextView);
                            ViewFinder.showView(headerBinding.dividerContent);
                        }
                    } else {
                        ViewFinder.hideView(scaledHeadlineTextView);
                        ViewFinder.hideView(headerBinding.divider);
                    }
                }
                ArticleCrossPromotionBinding contentBinding = (ArticleCrossPromotionBinding) this.holder;
                if (contentBinding != null) {
                    ComposeView composeView = contentBinding.composeView;
                    // The date mode is read once for the whole list; a null here is rejected
                    // before any item is built.
                    String pageDisplayDate = (String) this.callback;
                    Intrinsics.checkNotNullParameter(pageDisplayDate, "pageDisplayDate");
                    AppEnvironment.webUrl().concat("/");
                    List emptyList = CollectionsKt.emptyList();
                    // Only ArticlePromo entries pass on and other BaseArticleModel kinds are
                    // dropped before mapping, so a list of five entries holding two promos yields
                    // two items.
                    Iterable<BaseArticleModel> pageItems = (Iterable) articlePageList.getItems();
                    ArrayList arrayList = new ArrayList<>();
                    for (Object item : pageItems) {
                        if (item instanceof ArticlePromo) {
                            arrayList.add(item);
                        }
                    }
                    // Capacity comes from the promo count (10 when the input is not a Collection);
                    // one NewsItemData is built per promo, in order.
                    ArrayList newsItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                    for (ArticlePromo articlePromo : (ArrayList<ArticlePromo>) arrayList) {
                        Boolean hideDate = articlePageList.getHideDate();
                        // A null hideDate counts as showing dates; when it is true, every item's
                        // time becomes 0 whatever the mode.
                        boolean shouldHideDate = hideDate != null ? hideDate.booleanValue() : false;
                        Intrinsics.checkNotNullParameter(articlePromo, "<this>");
                        String title = articlePromo.getTitle();
                        // A missing title or item id becomes an empty string; the url is kept as
                        // it is, possibly null.
                        String str = title == null ? "" : title;
                        String url = articlePromo.getUrl();
                        String itemId = articlePromo.getItemId();
                        String id = itemId == null ? "" : itemId;
                        List<ArticleImage> media = articlePromo.getMedia();
                        ArticleImage articleImage;
                        NewsImage image;
                        ApImage apImage;
                        // The image is the ApImage of the first media entry's image; an absent or
                        // empty media list, a null first entry or a null image leaves it null.
                        if (media != null && (articleImage = CollectionsKt.firstOrNull(media)) != null
                                && (image = articleImage.getImage()) != null) {
                            apImage = image.getApImage();
                        } else {
                            apImage = null;
                        }
                        Long publishedTime = articlePromo.getPublishedTime();
                        long longValue;
                        // The stored time follows three modes: "default" keeps only recent times,
                        // "alwaysdisplay" keeps any non-null time, and any other value stores 0.
                        if (!shouldHideDate) {
                            if (pageDisplayDate.equals("default")) {
                                // "default" keeps the time only for items published within the last 59 minutes.
                                if ((publishedTime == null || System.currentTimeMillis() - publishedTime <= 3540000)
                                        && publishedTime != null) {
                                    // Example: an item published 30 minutes ago is 1,800,000 ms
                                    // old, within 3,540,000, so its time is kept; one published 2
                                    // hours ago is 7,200,000 ms old and stores 0; a null time also
                                    // stores 0.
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
                        // Only id, title, time, image and url vary here; the remaining arguments
                        // are the same for every item.
                        newsItems.add(new NewsItemData(0, id, str, longValue, apImage, url, false, false,
                                false, null, null, null, null, false, false, null, false, false, false, false, null,
                                null, 67108800));
                    }
                    // Adding the items to an empty list gives a new list in the same order, which
                    // the url filter then walks.
                    Iterable plus = (Iterable) CollectionsKt.plus((Collection) emptyList, newsItems);
                    // Keep the first item for each URL and show at most three.
                    HashSet hashSet = new HashSet<>();
                    ArrayList uniqueItems = new ArrayList<>();
                    for (Object newsItem : plus) {
                        // HashSet.add returns false for a url already seen, so later duplicates
                        // drop, and all items with a null url count as one url; urls A, B, A, C, D
                        // give A, B, C after the cap.
                        if (hashSet.add(((NewsItemData) newsItem).url)) {
                            uniqueItems.add(newsItem);
                        }
                    }
                    List take = CollectionsKt.take(uniqueItems, 3);
                    ListContentLambda listContentLambda = new ListContentLambda(this, take);
                    // setContent replaces whatever the ComposeView showed, so rebinding the same
                    // view shows only the new list.
                    composeView.setContent((Function2) new ComposableLambdaImpl(-888475758, true, listContentLambda));
                }
                return;
            }
            default: {
                // Reached for viewType 4; the binding must be the ComposeConstraintBinding that
                // initializeViewBinding returns for that type.
                ComposeConstraintBinding composeConstraintBinding = (ComposeConstraintBinding) viewBinding;
                Intrinsics.checkNotNullParameter(composeConstraintBinding, "viewBinding");
                this.holder = composeConstraintBinding;
                Iterable<ArticlePromo> promos = (Iterable) ((ArticlePagePromoEnhancement) this.payload).getItems();
                ArrayList newsItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(promos, 10));
                // Each promo maps in order with no type filter, no url de-duplication and no cap,
                // unlike the list module.
                for (ArticlePromo articlePromo : promos) {
                    // pageDisplayDate is only checked for null here; every item's time is 0
                    // whatever its value.
                    String pageDisplayDate = (String) this.callback;
                    Intrinsics.checkNotNullParameter(articlePromo, "<this>");
                    Intrinsics.checkNotNullParameter(pageDisplayDate, "pageDisplayDate");
                    String title = articlePromo.getTitle();
                    String str = title == null ? "" : title;
                    String url = articlePromo.getUrl();
                    String itemId = articlePromo.getItemId();
                    String id = itemId == null ? "" : itemId;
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
                    // Beyond the list module's fields, description, appPromoModuleStyle and
                    // moduleTitle are carried into each item.
                    String description = articlePromo.getDescription();
                    articlePromo.getPublishedTime();
                    newsItems.add(new NewsItemData(0, id, str, 0L, apImage, url, false, false, false, null,
                            description, appPromoModuleStyle, moduleTitle, false, false, null, false, false, false,
                            false, null, null, 67101632));
                }
                // With no promos setContent is skipped, so the ComposeView keeps any content it
                // already had.
                if (!newsItems.isEmpty()) {
                    ComposeConstraintBinding heldBinding = (ComposeConstraintBinding) this.holder;
                    if (heldBinding != null) {
                        ComposeView composeView = heldBinding.composeView;
                        ArticleListContentLambda articleListContentLambda = new ArticleListContentLambda(this, newsItems);
                        composeView.setContent((Function2) new ComposableLambdaImpl(-1413466899, true, articleListContentLambda));
                    }
                }
                return;
            }
        }
    }

    /**
     * viewType 3: payload is the page list, items the selection callback, callback the pageDisplayDate.
     * holder stays null until bind.
     */
    public ArticleListState(boolean z, ArticlePageList articlePageList, BookmarkSelectionCallback itemCallback, String str) {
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
     * viewType 4: payload is the promo enhancement, and items and callback are filled as in the
     * list module constructor; a null data or pageDisplayDate is rejected.
     */
    public ArticleListState(boolean z, ArticlePagePromoEnhancement articlePagePromoEnhancement, BookmarkSelectionCallback bookmarkSelectionCallback, String str) {
        super();
        this.viewType = 4;
        Intrinsics.checkNotNullParameter(articlePagePromoEnhancement, "data");
        Intrinsics.checkNotNullParameter(str, "pageDisplayDate");
        this.isDark = z;
        this.payload = articlePagePromoEnhancement;
        this.items = bookmarkSelectionCallback;
        this.callback = str;
    }

    @Override // net.sydalor.android.viewholder.BindingAdapter
    public final int getLayout() {
        // viewType 3 inflates the cross promotion container; any other value inflates the promo
        // enhancement container.
        switch (this.viewType) {
            case 3:
                return R.layout.article_cross_promotion_container;
            default:
                return R.layout.article_promo_enhancement_container;
        }
    }

    @Override // net.sydalor.android.viewholder.BindingAdapter
    public final ViewBinding initializeViewBinding(View view) {
        switch (this.viewType) {
            case 3: {
                Intrinsics.checkNotNullParameter(view, "view");
                // missingId is updated before each lookup, so when one fails the exception names
                // that view; a layout with no divider reports the resource name of R.id.divider.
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
                                // The root itself must be a ConstraintLayout; the cast fails
                                // otherwise.
                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                missingId = R.id.redBarView;
                                View redBarView = ViewFinder.findChildViewById(view, R.id.redBarView);
                                if (redBarView != null) {
                                    ArticleCrossPromotionBinding binding = new ArticleCrossPromotionBinding(constraintLayout,
                                            composeView, categoryTv, divider, dividerContent, redBarView);
                                    // The headline color is set once per binding here, from isDark
                                    // at that moment; bind does not set it again.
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
                // The enhancement layout needs only its ComposeView; without it, that view's
                // resource name goes into a NullPointerException.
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
