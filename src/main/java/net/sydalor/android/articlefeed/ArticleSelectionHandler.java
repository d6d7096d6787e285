/*
 * Two-argument callback run when an article is chosen from a list. It finds the chosen article by
 * url, reports the choice to analytics as a hub peek, and then has the fragment load that article
 * together with the whole list. Both branches of invoke do the same thing, so kind only picks
 * between identical paths. Analytics is sent before loadArticle, so it reads the fragment's
 * current article as it is at that moment.
 */
package net.sydalor.android.articlefeed;

import com.torvalix.app.core.common.model.article.Article;
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType;
import com.torvalix.app.ui.article.presentation.ArticleFragment;

import java.util.Iterator;
import java.util.List;

import net.sydalor.android.fanout.AnalyticsDispatcher;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ArticleSelectionHandler implements Function2 {
    public final int kind;
    public final ArticleFragment fragment;

    public ArticleSelectionHandler(ArticleFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                String selected = (String) first;
                // The list must hold only Article objects; any other element makes the search
                // throw ClassCastException.
                List listArticles = (List) second;
                Intrinsics.checkNotNullParameter(selected, "selected");
                Intrinsics.checkNotNullParameter(listArticles, "listArticles");
                // The search is linear and stops at the first match, so with duplicate urls the
                // earliest wins. For example, urls [a, b, b] with selection b picks index 1.
                Iterator it = listArticles.iterator();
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
                // A selection not found in the list, which includes every selection from an empty
                // list, becomes a placeholder UNKNOWN Article that holds only the selected url, so
                // loading still goes ahead.
                if (article == null) {
                    article = new Article("", selected, "", null, GraphqlQueryType.UNKNOWN, false, 0L, 0L);
                }
                ArticleFragment articleFragment = this.fragment;
                AnalyticsDispatcher analyticsManager = articleFragment.getAnalyticsManager();
                String title = article.getTitle();
                Article currentArticle = articleFragment.getArticle();
                String url;
                // A missing current article or url is reported as an empty string, not null.
                if (currentArticle == null || (url = currentArticle.getUrl()) == null) {
                    url = "";
                }
                // Sent with the target's title, the selected url, the current article's url and
                // the fixed position mid_article.
                analyticsManager.trackHubPeek(title, selected, url, "mid_article");
                articleFragment.loadArticle(article, listArticles);
                return Unit.INSTANCE;
            }
            default: {
                String selected = (String) first;
                List listArticles = (List) second;
                Intrinsics.checkNotNullParameter(selected, "selected");
                Intrinsics.checkNotNullParameter(listArticles, "listArticles");
                // Same lookup, placeholder fallback, tracking and loading as kind 0.
                Iterator it = listArticles.iterator();
                Object next;
                do {
                    if (!it.hasNext()) {
                        next = null;
                        break;
                    }
                    next = it.next();
                } while (!Intrinsics.areEqual(((Article) next).getUrl(), selected));
                Article article = (Article) next;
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
                analyticsManager.trackHubPeek(title, selected, url, "mid_article");
                articleFragment.loadArticle(article, listArticles);
                return Unit.INSTANCE;
            }
        }
    }
}
