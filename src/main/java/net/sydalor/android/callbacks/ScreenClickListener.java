/*
 * Handles a click on a content item. It reports one item's analytics module, but only while the
 * stored current screen is top news, then picks how to open another item from the query type of a
 * third. The data item supplies the analytics module, fallback decides the route by its query
 * type's ordinal, and extra is the item that gets opened. The navigation helper may be null, and
 * then only the analytics step runs.
 */
package net.sydalor.android.callbacks;

import android.view.View;

import com.torvalix.app.activity.MainActivity;
import com.torvalix.app.core.common.model.analytics.GtmModule;
import com.torvalix.app.core.common.model.article.Article;
import com.torvalix.app.core.common.model.graphql.KitchenSinkData;
import com.torvalix.app.core.common.model.screen.CurrentScreen;
import com.torvalix.app.core.storage.db.paper.screen.CurrentScreenBook;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.fanout.AnalyticsDispatcher;
import kotlinx.collections.immutable.ImmutableList;
import net.sydalor.android.logging.LogTree;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.uiutil.UiHelper;

public final class ScreenClickListener implements View.OnClickListener {
    public final AnalyticsDispatcher config;
    public final KitchenSinkData data;
    public final KitchenSinkData extra;
    public final KitchenSinkData fallback;
    public final NavigationHelper listener;
    public final ImmutableList items;

    public ScreenClickListener(KitchenSinkData data, AnalyticsDispatcher dispatcher,
                               KitchenSinkData fallback, NavigationHelper listener,
                               KitchenSinkData extra, ImmutableList itemList) {
        this.data = data;
        this.config = dispatcher;
        this.fallback = fallback;
        this.listener = listener;
        this.extra = extra;
        this.items = itemList;
    }

    @Override
    public final void onClick(View view) {
        GtmModule item = this.data.getGtmModule();
        // Throws if the data item has no analytics module, before any screen check or routing.
        Intrinsics.checkNotNullParameter(item, "<this>");
        if (CurrentScreenBook.INSTANCE.read() == CurrentScreen.TOP_NEWS) {
            LogTree logger = LogTree.logger;
            item.toString();
            LogTree.debug(new Object[0]);
            config.sendGtmModule(item);
        }

        // Routing goes by raw ordinal. Ordinal 1 opens extra as a section through MainActivity.
        // Ordinals 0, 2 and 6 open it as an article with every list item converted as its
        // siblings. Any other ordinal opens it alone, with no sibling list and the value 6 instead
        // of 2.
        int queryTypeOrdinal = this.fallback.getGraphqlQueryType().ordinal();
        if (queryTypeOrdinal == 1) {
            NavigationHelper navigationHelper = this.listener;
            if (navigationHelper != null) {
                ((MainActivity) navigationHelper).openSection(this.extra);
            }
        } else if (queryTypeOrdinal == 0 || queryTypeOrdinal == 2 || queryTypeOrdinal == 6) {
            NavigationHelper navigationHelper = this.listener;
            if (navigationHelper != null) {
                Article article = UiHelper.toArticle(this.extra);
                Iterable source = this.items;
                // Presized to the list length, or to 10 when the list is not a Collection;
                // conversion keeps list order.
                ArrayList articles = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));
                for (Object element : source) {
                    articles.add(UiHelper.toArticle((KitchenSinkData) element));
                }
                NavigationHelper.openArticle(navigationHelper, article, null, articles, 2);
            }
        } else {
            NavigationHelper navigationHelper = this.listener;
            if (navigationHelper != null) {
                NavigationHelper.openArticle(navigationHelper, UiHelper.toArticle(this.extra), null, null, 6);
            }
        }
    }
}
