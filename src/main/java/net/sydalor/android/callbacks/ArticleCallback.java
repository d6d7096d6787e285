package net.sydalor.android.callbacks;

import com.torvalix.app.core.common.model.graphql.KitchenSinkData;

import java.util.List;

import net.sydalor.android.fanout.AnalyticsDispatcher;

/**
 * What a tap on a story row needs (listitems.ClickAction cases 1, 7 and 12): the module the row
 * belongs to, whose GTM module is tracked on the top news screen, the analytics bus, the opener
 * (null opens nothing) and the stories the opened article pages through.
 */
public final class ArticleCallback {
    public final KitchenSinkData data;
    public final AnalyticsDispatcher eventBus;
    public final NavigationHelper opener;
    public final List items;

    public ArticleCallback(KitchenSinkData data, AnalyticsDispatcher eventBus, NavigationHelper opener, List items) {
        this.data = data;
        this.eventBus = eventBus;
        this.opener = opener;
        this.items = items;
    }
}
