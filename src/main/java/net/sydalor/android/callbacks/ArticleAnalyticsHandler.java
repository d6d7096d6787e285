/*
 * Handles a click on an article card in one of four forms chosen by caseIndex: cases 0 and 2
 * receive an Article directly, while case 1 and every other value receive a NewsItemData that is
 * first turned into an Article. Each form sends the GtmModule of sinkData to the dispatcher, but
 * only while the stored current screen reads TOP_NEWS. If a NavigationHelper was supplied, it then
 * opens the article together with all of items converted to Articles.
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
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.content.NewsItemData;
import kotlin.jvm.functions.Function1;
import kotlinx.collections.immutable.ImmutableList;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.mappers.ArticleMappers;
import kotlin.Unit;
import net.sydalor.android.uiutil.UiHelper;

// Click handler: logs the GTM event on the top-news screen, then opens the article with its siblings.
public final class ArticleAnalyticsHandler implements Function1 {
    /**
     * Receives the GTM event through LogTree.log; it is passed along as an argument, not called
     * here directly.
     */
    public final AnalyticsDispatcher logger;
    /**
     * KitchenSinkData siblings; each is mapped to an Article, in order, to form the list the
     * opened article is shown with, so an empty list yields an empty sibling list.
     */
    public final ImmutableList items;
    /**
     * May be null, in which case a click only logs and navigates nowhere.
     */
    public final NavigationHelper callback;
    /**
     * Source of the GtmModule logged on every click, whichever form the click takes; the clicked
     * item itself is not consulted for the event.
     */
    public final KitchenSinkData sinkData;
    /**
     * Fixed at construction and selects the branch in invoke; values other than 0, 1 and 2 behave
     * like 1.
     */
    public final int caseIndex;

    /**
     * The parameter order differs from the field order: sinkData comes first and the branch value
     * last, where it is stored as caseIndex.
     */
    public ArticleAnalyticsHandler(KitchenSinkData sinkData, AnalyticsDispatcher logger, NavigationHelper callback, ImmutableList items, int branch) {
        this.caseIndex = branch;
        this.sinkData = sinkData;
        this.logger = logger;
        this.callback = callback;
        this.items = items;
    }

    @Override
    public final Object invoke(Object state) {
        // Each branch casts state to the type it expects, so passing an Article to a NewsItemData
        // branch, or the reverse, throws ClassCastException.
        switch (this.caseIndex) {
            case 0:
                {
                    Article article = (Article) state;
                    // Throws on a null article before anything is logged or opened.
                    Intrinsics.checkNotNullParameter(article, "article");
                    GtmModule event = this.sinkData.getGtmModule();
                    Intrinsics.checkNotNullParameter(event, "<this>");
                    // The screen is read at click time, not at construction, so the same handler
                    // logs on the top-news screen and stays silent elsewhere; navigation happens
                    // either way.
                    if (CurrentScreenBook.INSTANCE.read() == CurrentScreen.TOP_NEWS) {
                        event.toString();
                        LogTree.log(LogTree.logger, new Object[0], this.logger, event);
                    }
                    NavigationHelper controller = this.callback;
                    if (controller != null) {
                        Iterable sinkItems = this.items;
                        // collectionSizeOrDefault sizes the list to the size of items when it is a
                        // Collection and to 10 otherwise; this only affects allocation.
                        ArrayList articles = new ArrayList(CollectionsKt.collectionSizeOrDefault(sinkItems, 10));
                        for (KitchenSinkData item : (Iterable<KitchenSinkData>) sinkItems) {
                            articles.add(UiHelper.toArticle(item));
                        }
                        // The clicked article is passed separately from the sibling list; it is
                        // not inserted into or looked up in that list here.
                        NavigationHelper.openArticle(controller, article, null, articles, 2);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    NewsItemData entry = (NewsItemData) state;
                    Intrinsics.checkNotNullParameter(entry, "entry");
                    GtmModule event = this.sinkData.getGtmModule();
                    Intrinsics.checkNotNullParameter(event, "<this>");
                    if (CurrentScreenBook.INSTANCE.read() == CurrentScreen.TOP_NEWS) {
                        event.toString();
                        LogTree.log(LogTree.logger, new Object[0], this.logger, event);
                    }
                    NavigationHelper controller = this.callback;
                    if (controller != null) {
                        // Conversion happens only when a controller exists, so a null callback
                        // skips ArticleMappers entirely.
                        Article article = ArticleMappers.toArticle(entry);
                        Iterable sinkItems = this.items;
                        ArrayList articles = new ArrayList(CollectionsKt.collectionSizeOrDefault(sinkItems, 10));
                        for (KitchenSinkData item : (Iterable<KitchenSinkData>) sinkItems) {
                            articles.add(UiHelper.toArticle(item));
                        }
                        NavigationHelper.openArticle(controller, article, null, articles, 2);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Article article = (Article) state;
                    Intrinsics.checkNotNullParameter(article, "article");
                    GtmModule event = this.sinkData.getGtmModule();
                    Intrinsics.checkNotNullParameter(event, "<this>");
                    if (CurrentScreenBook.INSTANCE.read() == CurrentScreen.TOP_NEWS) {
                        event.toString();
                        LogTree.log(LogTree.logger, new Object[0], this.logger, event);
                    }
                    NavigationHelper controller = this.callback;
                    if (controller != null) {
                        Iterable sinkItems = this.items;
                        ArrayList articles = new ArrayList(CollectionsKt.collectionSizeOrDefault(sinkItems, 10));
                        for (KitchenSinkData item : (Iterable<KitchenSinkData>) sinkItems) {
                            articles.add(UiHelper.toArticle(item));
                        }
                        NavigationHelper.openArticle(controller, article, null, articles, 2);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    NewsItemData entry = (NewsItemData) state;
                    Intrinsics.checkNotNullParameter(entry, "entry");
                    GtmModule event = this.sinkData.getGtmModule();
                    Intrinsics.checkNotNullParameter(event, "<this>");
                    if (CurrentScreenBook.INSTANCE.read() == CurrentScreen.TOP_NEWS) {
                        event.toString();
                        LogTree.log(LogTree.logger, new Object[0], this.logger, event);
                    }
                    NavigationHelper controller = this.callback;
                    if (controller != null) {
                        Article article = ArticleMappers.toArticle(entry);
                        Iterable sinkItems = this.items;
                        ArrayList articles = new ArrayList(CollectionsKt.collectionSizeOrDefault(sinkItems, 10));
                        for (KitchenSinkData item : (Iterable<KitchenSinkData>) sinkItems) {
                            articles.add(UiHelper.toArticle(item));
                        }
                        NavigationHelper.openArticle(controller, article, null, articles, 2);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
