/*
 * Handles a tap on a video item by optionally sending an analytics event, then opening the video's
 * web page as a WEBVIEW article. Both kinds do the same work and differ only in how a null
 * GtmModule is treated.
 */
package net.sydalor.android.callbacks;

import com.torvalix.app.core.common.model.analytics.GtmModule;
import com.torvalix.app.core.common.model.article.Article;
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType;
import com.torvalix.app.core.common.model.screen.CurrentScreen;
import com.torvalix.app.core.common.model.video.VideoModel;
import com.torvalix.app.core.storage.db.paper.screen.CurrentScreenBook;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.fanout.AnalyticsDispatcher;
import net.sydalor.android.functions.SingleArgFunction;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.tracking.GtmTracking;
import kotlin.Unit;

/**
 * A one-argument handler whose kind picks the null rule applied to module.
 */
public final class VideoArticleHandler implements SingleArgFunction {
    public final int kind;
    public final GtmModule module;
    public final AnalyticsDispatcher tracker;
    /**
     * May be null; the event is then still tracked, but nothing is opened.
     */
    public final NavigationHelper navigator;

    public VideoArticleHandler(GtmModule event, AnalyticsDispatcher analyticsTracker, NavigationHelper favoritesStore, int i) {
        this.kind = i;
        this.module = event;
        this.tracker = analyticsTracker;
        this.navigator = favoritesStore;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                VideoModel model = (VideoModel) obj;
                Intrinsics.checkNotNullParameter(model, "videoModel");
                GtmModule event = this.module;
                // Kind 0 requires a non-null module: checkNotNullParameter throws
                // NullPointerException if it is null, before anything is tracked or opened.
                Intrinsics.checkNotNullParameter(event, "<this>");
                // The event is tracked only while CurrentScreenBook records TOP_NEWS as the
                // current screen; elsewhere the tap only opens the article.
                if (CurrentScreenBook.INSTANCE.read() == CurrentScreen.TOP_NEWS) {
                    LogTree tree = LogTree.tree;
                    event.toString();
                    GtmTracking.logAndTrack(tree, new Object[0], this.tracker, event);
                }
                String title = model.getTitle();
                // A missing title or URL becomes an empty string rather than null. The title fills
                // the first Article argument, and 236 and the trailing null are passed unchanged.
                String articleId = title == null ? "" : title;
                String webUrl = model.getVideoPageWebUrl();
                Article article = new Article(articleId, webUrl == null ? "" : webUrl, null, null, GraphqlQueryType.WEBVIEW, false, 0L, 0L, 236, null);
                NavigationHelper listener = this.navigator;
                if (listener != null) {
                    // The article is opened with a one-element list that contains the same
                    // article.
                    NavigationHelper.openArticle(listener, article, null, CollectionsKt.arrayListOf(article), 2);
                }
                return Unit.INSTANCE;
            }
            // Every other kind accepts a null module by skipping the tracking step, and still
            // opens the article.
            default: {
                VideoModel model = (VideoModel) obj;
                Intrinsics.checkNotNullParameter(model, "videoModel");
                GtmModule gtmModule = this.module;
                if (gtmModule != null && CurrentScreenBook.INSTANCE.read() == CurrentScreen.TOP_NEWS) {
                    LogTree tree = LogTree.tree;
                    gtmModule.toString();
                    GtmTracking.logAndTrack(tree, new Object[0], this.tracker, gtmModule);
                }
                String title2 = model.getTitle();
                String articleId2 = title2 == null ? "" : title2;
                String webUrl2 = model.getVideoPageWebUrl();
                Article article2 = new Article(articleId2, webUrl2 == null ? "" : webUrl2, null, null, GraphqlQueryType.WEBVIEW, false, 0L, 0L, 236, null);
                NavigationHelper listener2 = this.navigator;
                if (listener2 != null) {
                    NavigationHelper.openArticle(listener2, article2, null, CollectionsKt.arrayListOf(article2), 2);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
