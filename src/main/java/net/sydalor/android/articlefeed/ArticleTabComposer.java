/*
 * Two-argument callback that either handles an article chosen from a hub list or renders Compose
 * content for live blog tabs. Kind 0 looks up the chosen article, reports a hub peek whose
 * position follows the container's setting, and loads the article. Kind 1 renders a page through
 * PageTypes.render, whose content is a new ArticleTabComposer of kind 2. Kind 2 draws the live
 * blog tab row from the container's data. The Compose kinds read their two arguments as the
 * Composer and an integer of changed flags.
 */
package net.sydalor.android.articlefeed;

import com.torvalix.app.core.common.model.article.Article;
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType;
import com.torvalix.app.core.common.model.article.ArticleDataContainer;
import com.torvalix.app.ui.article.presentation.ArticleFragment;

import java.util.Iterator;
import java.util.List;

import mnn.Android.R;

import net.sydalor.android.fanout.AnalyticsDispatcher;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.callbacks2.ComposableLambdaFactory;
import net.sydalor.android.ui4.PageTypes;
import net.sydalor.android.resources.Strings;
import net.sydalor.android.tabs.TabData;
import kotlin.Unit;

public final class ArticleTabComposer implements Function2 {
    /**
     * Chooses the branch of invoke; the two-argument constructor always sets 0.
     */
    public final int kind;
    public final ArticleDataContainer container;
    public final ArticleFragment fragment;

    public ArticleTabComposer(ArticleDataContainer container, ArticleFragment fragment, int kind) {
        this.kind = kind;
        this.container = container;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                String selected = (String) first;
                List list = (List) second;
                Intrinsics.checkNotNullParameter(selected, "selected");
                Intrinsics.checkNotNullParameter(list, "listArticles");
                // The search is linear and stops at the first url match; an element that is not an
                // Article throws ClassCastException.
                Iterator it = list.iterator();
                Object next;
                // First article whose url matches the selection, or null
                do {
                    if (!it.hasNext()) {
                        next = null;
                        break;
                    }
                    next = it.next();
                } while (!Intrinsics.areEqual(((Article) next).getUrl(), selected));
                Article article = (Article) next;
                // A url missing from the list becomes a placeholder UNKNOWN Article that holds
                // only that url.
                if (article == null) {
                    article = new Article("", selected, "", null, GraphqlQueryType.UNKNOWN, false, 0L, 0L);
                }
                ArticleFragment articleFragment = this.fragment;
                AnalyticsDispatcher analyticsManager = articleFragment.getAnalyticsManager();
                String title = article.getTitle();
                Article currentArticle = articleFragment.getArticle();
                String url;
                if (currentArticle == null || (url = currentArticle.getUrl()) == null) {
                    url = "";
                }
                // The position is bottom_article only when the hub peek position equals "bottom"
                // ignoring case, as "Bottom" does. Any other value, null included, gives
                // mid_article.
                String position = kotlin.text.StringsKt.equals(this.container.getHubPeekPosition(), "bottom", true) ? "bottom_article" : "mid_article";
                analyticsManager.trackHubPeek(title, selected, url, position);
                articleFragment.loadArticle(article, list);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) first;
                int changedFlags = (Integer) second;
                // Only the low two bits matter here: when they equal 2, as with flags 2 or 6,
                // changed is false and shouldExecute may skip the body.
                boolean changed = (changedFlags & 3) != 2;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(changed, changedFlags & 1)) {
                    // Wraps a new kind 2 composer in a composable lambda, which PageTypes.render
                    // then draws as its content.
                    PageTypes.render(false, null, (Function2) ComposableLambdaFactory.composableLambda(809875757, new ArticleTabComposer(this.container, this.fragment, 2), composerImpl), composerImpl, 384, 3);
                } else {
                    // When the body is skipped, skipCurrentGroup keeps the content composed
                    // earlier in place.
                    composerImpl.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) first;
                int changedFlags = (Integer) second;
                boolean changed = (changedFlags & 3) != 2;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(changed, changedFlags & 1)) {
                    // The live_blog_tab_all string and the selected tab are passed to toTabItems
                    // to build the tab entries.
                    String stringResource = Strings.stringResource(composerImpl, R.string.live_blog_tab_all);
                    ArticleDataContainer articleDataContainer = this.container;
                    // Tab taps go to the fragment's onContentAction. TabData carries the
                    // container's show-tab and live-event flags.
                    net.sydalor.android.liveblog2.PostItemViews.LiveBlogTabs(articleDataContainer.toTabItems(stringResource, articleDataContainer.getSelectedTab()), null, new TabData(articleDataContainer.getLiveBlogShowTab(), articleDataContainer.isLiveEvent()), this.fragment.onContentAction, composerImpl, 0);
                } else {
                    composerImpl.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Constructor for the hub selection branch only: kind is set to 0 and both references are
     * stored as given.
     */
    public ArticleTabComposer(ArticleFragment articleFragment, ArticleDataContainer articleDataContainer) {
        this.kind = 0;
        this.fragment = articleFragment;
        this.container = articleDataContainer;
    }
}
