package net.sydalor.android.news;

import java.util.List;
import java.util.Set;

import net.sydalor.android.callbacks.ListLambda;
import net.sydalor.android.compose.ComposableLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.headers.SectionHeaderLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.foundation.lazy.LazyListScope;
import net.sydalor.android.lambdas2.SwitchLambda;
import net.sydalor.android.model.Feed;
import net.sydalor.android.sections.SpacerLambda;

/**
 * Builds the main feed column: fixed keyed items for the spacer, bookmarks header, divider, local
 * news block and its divider, followed by one item per feed entry.
 */
public final class LazyFeedContent implements Function1 {
    public final Set $bookmarks;
    public final String $bookmarksTitle;
    public final Feed $feed;
    public final String $localNewsTitle;
    public final Function0 $onBookmarksClick;
    public final Function1 $onBookmarkClick;
    public final Function1 $onLocalStoryClick;
    public final Function0 $onLocalNewsClick;
    public final Function1 $onRefresh;
    public final boolean $showHeader;

    public LazyFeedContent(Feed feed, boolean showHeader, String bookmarksTitle, Function0 onBookmarksClick, String localNewsTitle, Function0 onLocalNewsClick, Set bookmarks, Function1 onLocalStoryClick, Function1 onBookmarkClick, Function1 onRefresh) {
        this.$feed = feed;
        this.$showHeader = showHeader;
        this.$bookmarksTitle = bookmarksTitle;
        this.$onBookmarksClick = onBookmarksClick;
        this.$localNewsTitle = localNewsTitle;
        this.$onLocalNewsClick = onLocalNewsClick;
        this.$bookmarks = bookmarks;
        this.$onLocalStoryClick = onLocalStoryClick;
        this.$onBookmarkClick = onBookmarkClick;
        this.$onRefresh = onRefresh;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope lazyColumn = (LazyListScope) obj;
        Intrinsics.checkNotNullParameter(lazyColumn, "$this$LazyColumn");
        SpacerLambda spacerLambda = new SpacerLambda(this.$showHeader, 4);
        // String keys keep each fixed item's scroll position and state stable as the feed items
        // below change.
        LazyListScope.item(lazyColumn, "top_spacer", new ComposableLambda(-1291637308, spacerLambda, true), 2);
        SectionHeaderLambda sectionHeaderLambda = new SectionHeaderLambda(this.$bookmarksTitle, this.$showHeader, this.$onBookmarksClick, 2);
        LazyListScope.item(lazyColumn, "bookmarks", new ComposableLambda(-1538379333, sectionHeaderLambda, true), 2);
        SpacerLambda spacerLambda2 = new SpacerLambda(this.$showHeader, 5);
        LazyListScope.item(lazyColumn, "bookmarks_divider", new ComposableLambda(-1480397060, spacerLambda2, true), 2);
        NewsBlockContent newsBlockContent = new NewsBlockContent(this.$localNewsTitle, this.$showHeader, this.$onLocalNewsClick, this.$feed, this.$bookmarks, this.$onLocalStoryClick, this.$onBookmarkClick);
        LazyListScope.item(lazyColumn, "local_news", new ComposableLambda(-1422414787, newsBlockContent, true), 2);
        SpacerLambda spacerLambda3 = new SpacerLambda(this.$showHeader, 6);
        LazyListScope.item(lazyColumn, "local_news_divider", new ComposableLambda(-1364432514, spacerLambda3, true), 2);
        // The feed items are read when the list is built, so a different list needs a new
        // LazyFeedContent instance.
        List list = this.$feed.items;
        SwitchFunction switchFunction = new SwitchFunction(0);
        int size = list.size();
        SwitchLambda switchLambda = new SwitchLambda(12, switchFunction, list);
        ListLambda listLambda = new ListLambda(list, 9);
        ItemListContent itemListContent = new ItemListContent(list, this.$bookmarks, this.$showHeader, this.$onRefresh, this.$onLocalStoryClick, this.$onBookmarkClick);
        // The count comes from the same list captured by the key, type and content lambdas, so all
        // four stay consistent.
        lazyColumn.items(size, switchLambda, listLambda, new ComposableLambda(802480018, itemListContent, true));
        return Unit.INSTANCE;
    }
}
