/*
 * Handles clicks on a PromoItem row, with the action code choosing between opening a search result
 * as an article and handing it to the activity as a section detail. Both paths read the owner's
 * listener and data fields as ActionData and ModuleEvent. Both reach the activity through the
 * ExploreFragment held in ActionData.
 */
package net.sydalor.android.listitems;

import android.view.View;

import com.torvalix.app.activity.MainActivity;
import com.torvalix.app.core.common.model.article.Article;
import com.torvalix.app.ui.explore.ExploreFragment;

import net.sydalor.android.callbacks.NavigationHelper;
import net.sydalor.android.actions.ActionData;
import net.sydalor.android.mappers.ArticleMappers;
import net.sydalor.android.results.ResultChecks;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.explore.ModuleEvent;

public final class ClickHandler implements View.OnClickListener {
    public final int action;
    public final PromoItem owner;

    @Override
    public final void onClick(final View it) {
        // Action 0 opens the result as an article, any other action hands the result to the activity.
        switch (action) {
            case 0: {
                PromoItem item = this.owner;
                ActionData callbacks = (ActionData) item.listener;
                ModuleEvent result = (ModuleEvent) item.data;
                // The article is built from the search result; its type is the normalised content
                // type and its bookmarked flag comes from the bookmarks, by URL.
                Article article = new Article(result.id, result.url, "", result.image,
                        ResultChecks.toGraphqlQueryType(result.type), ArticleMappers.mapper.isBookmarked(result.url), 0L, 0L);
                // If the fragment holds no activity reference, the click does nothing.
                MainActivity mainActivity = ((ExploreFragment) callbacks.fragment).mainActivity;
                if (mainActivity != null) {
                    NavigationHelper.openArticle(mainActivity, article, null, null, 6);
                }
                return;
            }
            default: {
                PromoItem item = this.owner;
                ActionData callbacks = (ActionData) item.listener;
                ModuleEvent result = (ModuleEvent) item.data;
                // A null result throws here instead of reaching openSectionDetail.
                Intrinsics.checkNotNullParameter(result, "result");
                NavigationHelper navigator = ((ExploreFragment) callbacks.fragment).screenHelper;
                // A null helper ignores the click; a non-null one must be a MainActivity, or the
                // cast throws.
                if (navigator != null) {
                    ((MainActivity) navigator).openSectionDetail(result);
                }
                return;
            }
        }
    }

    public ClickHandler(PromoItem item, int action) {
        this.action = action;
        this.owner = item;
    }
}
