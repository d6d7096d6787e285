/*
 * Maps an integer kind onto a one-argument callback that carries ArticleFragment's UI actions.
 * invoke casts its argument to the type that kind expects, then scrolls to an anchor, shares
 * selected text, opens an article or author page, switches a live blog tab or shares a post.
 * Several kinds repeat one action: 0, 4 and 8 scroll; 1, 5, 9 and any unlisted kind share text; 3,
 * 6 and 7 open the given Article. Every branch ends with Unit.INSTANCE, and an argument of the
 * wrong type fails with ClassCastException.
 */
package net.sydalor.android.articlefeed;

import com.torvalix.app.core.common.model.article.Article;
import com.torvalix.app.core.common.model.article.ArticleAuthor;
import com.torvalix.app.core.common.model.article.ArticleDataContainer;
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType;
import com.torvalix.app.core.common.model.image.ApImage;
import com.torvalix.app.core.common.model.image.NewsImage;
import com.torvalix.app.core.common.model.liveblog.post.PostItemData;
import com.torvalix.app.core.common.model.liveblog.tabs.TabItemData;
import com.torvalix.app.ui.article.presentation.ArticleFragment;
import com.torvalix.app.ui.article.presentation.ArticleSwipeContainerFragment;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.collections.CollectionsKt;

import mnn.Android.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.mappers.ArticleMappers;
import net.sydalor.android.share3.ShareArticle;
import net.sydalor.android.text.StringUtils;
import kotlin.Unit;
import net.sydalor.android.article3.ArticleViewModel;

public final class ArticleActionHandler implements Function1 {
    /**
     * Fixed at construction and chooses the branch of invoke; values below 0 or above 12 fall to
     * the default text-sharing branch.
     */
    public final int kind;
    public final ArticleFragment fragment;

    public ArticleActionHandler(ArticleFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                // The not-null check throws NullPointerException on a null anchor id before any
                // scrolling happens.
                String anchorId = (String) value;
                Intrinsics.checkNotNullParameter(anchorId, "anchorId");
                this.fragment.scrollToAnchor(anchorId);
                return Unit.INSTANCE;
            }
            case 1: {
                String text = (String) value;
                Intrinsics.checkNotNullParameter(text, "it");
                // Sharing needs the swipe container; when that field is null the text is dropped
                // and the call still returns Unit.
                ArticleSwipeContainerFragment swipeContainer = this.fragment.swipeContainerFragment;
                if (swipeContainer != null) {
                    swipeContainer.shareSelectedText(text);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                String url = (String) value;
                Intrinsics.checkNotNullParameter(url, "it");
                // A bare url becomes a placeholder Article with empty strings around the url, no
                // image, GraphqlQueryType.UNKNOWN, false and two zero longs, and it is loaded with
                // an empty list of other articles.
                Article article = new Article("", url, "", null, GraphqlQueryType.UNKNOWN, false, 0L, 0L);
                this.fragment.loadArticle(article, CollectionsKt.emptyList());
                return Unit.INSTANCE;
            }
            case 3: {
                // A ready Article, here a bookmark, is loaded as it is, again with an empty list.
                Article bookmark = (Article) value;
                Intrinsics.checkNotNullParameter(bookmark, "bookmark");
                this.fragment.loadArticle(bookmark, CollectionsKt.emptyList());
                return Unit.INSTANCE;
            }
            case 4: {
                String anchorId = (String) value;
                Intrinsics.checkNotNullParameter(anchorId, "anchorId");
                this.fragment.scrollToAnchor(anchorId);
                return Unit.INSTANCE;
            }
            case 5: {
                String text = (String) value;
                Intrinsics.checkNotNullParameter(text, "it");
                ArticleSwipeContainerFragment swipeContainer = this.fragment.swipeContainerFragment;
                if (swipeContainer != null) {
                    swipeContainer.shareSelectedText(text);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Article bookmark = (Article) value;
                Intrinsics.checkNotNullParameter(bookmark, "bookmark");
                this.fragment.loadArticle(bookmark, CollectionsKt.emptyList());
                return Unit.INSTANCE;
            }
            case 7: {
                Article article = (Article) value;
                Intrinsics.checkNotNullParameter(article, "article");
                this.fragment.loadArticle(article, CollectionsKt.emptyList());
                return Unit.INSTANCE;
            }
            case 8: {
                String anchorId = (String) value;
                Intrinsics.checkNotNullParameter(anchorId, "anchorId");
                this.fragment.scrollToAnchor(anchorId);
                return Unit.INSTANCE;
            }
            case 9: {
                String sharedText = (String) value;
                Intrinsics.checkNotNullParameter(sharedText, "sharedText");
                ArticleSwipeContainerFragment swipeContainer = this.fragment.swipeContainerFragment;
                if (swipeContainer != null) {
                    swipeContainer.shareSelectedText(sharedText);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                // Picking a live blog tab scrolls the list back to position 0 first. The view
                // model then updates the current article for the tab's id, using the localized
                // and_label and by_label strings.
                TabItemData tabItemData = (TabItemData) value;
                Intrinsics.checkNotNullParameter(tabItemData, "tabItem");
                ArticleFragment articleFragment = this.fragment;
                com.lansano.otpublishers.headless.databinding.e binding = articleFragment.binding;
                if (binding != null) {
                    ((RecyclerView) binding.h).scrollToPosition(0);
                    ArticleViewModel articleActionsViewModel = this.fragment.getArticleActionsViewModel();
                    Article article = this.fragment.getArticle();
                    String id = tabItemData.getId();
                    String andLabel = this.fragment.getString(R.string.and_label);
                    Intrinsics.checkNotNullExpressionValue(andLabel, "getString(...)");
                    String byLabel = this.fragment.getString(R.string.by_label);
                    Intrinsics.checkNotNullExpressionValue(byLabel, "getString(...)");
                    articleActionsViewModel.updateArticle(article, id, andLabel, byLabel);
                    return Unit.INSTANCE;
                }
                // Reached only when binding is null. The call throws
                // UninitializedPropertyAccessException, so the view model is never updated for a
                // tab picked before the view exists.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 11: {
                // The post may be null, and then the article's own toShareArticle result is
                // shared; otherwise the share uses the post's headline, ApImage and author byline.
                PostItemData postItemData = (PostItemData) value;
                ArticleFragment articleFragment = this.fragment;
                ArticleDataContainer articleDataContainer = articleFragment.articleData;
                // Nothing is shared when the article data is missing or the swipe container is not
                // attached.
                if (articleDataContainer != null) {
                    ArticleSwipeContainerFragment articleSwipeContainerFragment = articleFragment.swipeContainerFragment;
                    if (articleSwipeContainerFragment != null) {
                        // The post link is the result of StringUtils.substringBefore on the web
                        // view link and "#", followed by "#" and the post id; the article's own
                        // share link goes alongside it.
                        articleSwipeContainerFragment.onShareClick(postItemData != null ? new ShareArticle(StringUtils.substringBefore(articleDataContainer.getWebViewLink(), "#") + "#" + postItemData.getPostId(), postItemData.getHeadline(), articleDataContainer.toShareArticle().link, postItemData.getApImage(), postItemData.getAuthorByline()) : articleDataContainer.toShareArticle());
                    }
                }
                return Unit.INSTANCE;
            }
            case 12: {
                ArticleAuthor articleAuthor = (ArticleAuthor) value;
                Intrinsics.checkNotNullParameter(articleAuthor, "author");
                // An author without a url opens nothing.
                String url = articleAuthor.getUrl();
                if (url != null) {
                    List<NewsImage> image = articleAuthor.getImage();
                    NewsImage firstImage;
                    ApImage apImage;
                    // Only the first of the author's images is used. A null or empty image list,
                    // or a first image without an ApImage, leaves the image null.
                    if (image != null && (firstImage = CollectionsKt.firstOrNull(image)) != null) {
                        apImage = firstImage.getApImage();
                    } else {
                        apImage = null;
                    }
                    // The author page opens as a WEBVIEW Article that has the author's name as its
                    // first field. Its bookmark flag is looked up in ArticleMappers.mapper for the
                    // same url.
                    this.fragment.loadArticle(new Article(articleAuthor.getName(), url, "", apImage, GraphqlQueryType.WEBVIEW, ArticleMappers.mapper.isBookmarked(url), 0L, 0L), CollectionsKt.emptyList());
                }
                return Unit.INSTANCE;
            }
            default: {
                String text = (String) value;
                Intrinsics.checkNotNullParameter(text, "it");
                ArticleSwipeContainerFragment swipeContainer = this.fragment.swipeContainerFragment;
                if (swipeContainer != null) {
                    swipeContainer.shareSelectedText(text);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
