/*
 * Handles an article chosen from a list of content items. It first reports the list's analytics
 * module, but only when the stored current screen is the top-news screen. It then asks the
 * navigation helper to open the chosen article, passing every child item converted to an article.
 * The content item, dispatcher and navigation helper are fixed at construction. The helper may be
 * null, and then only the analytics step runs.
 */
package net.sydalor.android.callbacks;

import com.torvalix.app.core.common.model.analytics.GtmModule;
import com.torvalix.app.core.common.model.article.Article;
import com.torvalix.app.core.common.model.graphql.KitchenSinkData;
import com.torvalix.app.core.common.model.screen.CurrentScreen;
import com.torvalix.app.core.storage.db.paper.screen.CurrentScreenBook;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.fanout.AnalyticsDispatcher;
import net.sydalor.android.listitems.ArticleConsumer;
import net.sydalor.android.logging.LogTree;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.uiutil.UiHelper;

public final class ArticleListener implements ArticleConsumer {
    public final KitchenSinkData data;
    public final AnalyticsDispatcher config;
    public final NavigationHelper listener;

    public ArticleListener(KitchenSinkData kitchenSinkData, AnalyticsDispatcher analyticsDispatcher, NavigationHelper navigationHelper) {
        this.data = kitchenSinkData;
        this.config = analyticsDispatcher;
        this.listener = navigationHelper;
    }

    @Override
    public void accept(Article article) {
        GtmModule item = this.data.getGtmModule();
        // Throws if the content item has no analytics module, before any screen check or
        // navigation happens.
        Intrinsics.checkNotNullParameter(item, "<this>");
        if (CurrentScreenBook.INSTANCE.read() == CurrentScreen.TOP_NEWS) {
            LogTree logger = LogTree.logger;
            item.toString();
            LogTree.debug(new Object[0]);
            config.sendGtmModule(item);
        }

        NavigationHelper navigationHelper = this.listener;
        if (navigationHelper != null) {
            Iterable childItems = this.data.getItems();
            ArrayList list2 = null;
            // When the content item has no child list, null is passed as the sibling list rather
            // than an empty one.
            if (childItems != null) {
                Iterable source = childItems;
                // collectionSizeOrDefault presizes to the child count, or to 10 when the source is
                // not a Collection.
                ArrayList articles = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));
                for (Object element : source) {
                    articles.add(UiHelper.toArticle((KitchenSinkData) element));
                }
                list2 = articles;
            }
            NavigationHelper.openArticle(navigationHelper, article, null, list2, 2);
        }
    }
}
