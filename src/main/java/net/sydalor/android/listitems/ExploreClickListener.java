/*
 * Turns a click on an explore search result into navigation. The kind fixed at construction picks
 * the path: it either opens the result as an article in the main activity, or opens its section
 * detail through the fragment's screen helper. Both paths read the holder's listener as ActionData
 * and its data as ArticleItem. Neither path navigates when the fragment's target is null.
 */
package net.sydalor.android.listitems;

import android.view.View;

import com.torvalix.app.activity.MainActivity;
import com.torvalix.app.core.common.model.article.Article;
import com.torvalix.app.ui.explore.ExploreFragment;
import net.sydalor.android.actions.ActionData;
import net.sydalor.android.callbacks.NavigationHelper;
import net.sydalor.android.explore.ArticleItem;
import net.sydalor.android.explore.ModuleEvent;
import net.sydalor.android.mappers.ArticleMappers;
import net.sydalor.android.results.ResultChecks;

public final class ExploreClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 opens an article, and every other value opens section
     * detail.
     */
    public final int kind;
    public final SearchResultItem holder;

    public ExploreClickListener(SearchResultItem searchResultItem, int i) {
        this.kind = i;
        this.holder = searchResultItem;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SearchResultItem searchResultItem = this.holder;
                ActionData actionData = (ActionData) searchResultItem.listener;
                ArticleItem articleItem = (ArticleItem) searchResultItem.data;
                // The article is built from the result's id, URL, image and query type (the
                // result's type, as SearchResultItem reads it to pick this click); bookmarked by URL.
                Article article = new Article(articleItem.id, articleItem.url, "", articleItem.image,
                        ResultChecks.toGraphqlQueryType(articleItem.type), ArticleMappers.mapper.isBookmarked(articleItem.url), 0L, 0L);
                // If the fragment holds no activity, the click is dropped without opening
                // anything.
                MainActivity activity = ((ExploreFragment) actionData.fragment).mainActivity;
                if (activity != null) {
                    NavigationHelper.openArticle(activity, article, null, null, 6);
                    return;
                }
                return;
            default:
                SearchResultItem searchResultItem2 = this.holder;
                ActionData actionData1 = (ActionData) searchResultItem2.listener;
                ArticleItem articleItem1 = (ArticleItem) searchResultItem2.data;
                // The event carries the item's display fields (title, section, description, date,
                // byline and image) so the section detail can show them.
                ModuleEvent moduleEvent = new ModuleEvent(articleItem1.id, articleItem1.title, articleItem1.section, articleItem1.url,
                        articleItem1.description, articleItem1.publishedDate, articleItem1.byline, articleItem1.image, 3120);
                // openSectionDetail is reached by casting this helper to MainActivity, so the
                // helper must be a MainActivity for the cast to succeed; a null helper ends the
                // click with no navigation.
                NavigationHelper navigationHelper = ((ExploreFragment) actionData1.fragment).screenHelper;
                if (navigationHelper != null) {
                    ((MainActivity) navigationHelper).openSectionDetail(moduleEvent);
                    return;
                }
                return;
        }
    }
}
