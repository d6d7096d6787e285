/*
 * Adapts the news screen to a composable lambda that takes a Composer and an int. When invoked, it
 * forwards the captured feed, header flag, list state, bookmark set and every click and refresh
 * callback to SectionsUiKt.BookmarksAndLocalNews together with fresh change flags, and returns
 * Unit. The captured fields stay fixed for the lifetime of the instance, so a new instance is
 * needed to show changed inputs.
 */
package net.sydalor.android.news;

import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.foundation.lazy.LazyListState;
import net.sydalor.android.model.Feed;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;

public final class NewsScreenContent implements Function2 {
    public final Set $bookmarks;
    public final Feed $feed;
    public final boolean $showHeader;
    public final LazyListState $listState;
    public final Function0 $onBookmarksClick;
    public final Function0 $onLocalNewsClick;
    public final Function1 $onLocalStoryClick;
    public final Function1 $onRefresh;
    public final Function1 $onStoryClick;

    /**
     * The trailing int parameter is accepted but not stored.
     */
    public NewsScreenContent(Feed feed, boolean showHeader, LazyListState listState, Set bookmarks, Function1 onStoryClick, Function0 onBookmarksClick, Function0 onLocalNewsClick, Function1 onLocalStoryClick, Function1 onRefresh, int i) {
        this.$feed = feed;
        this.$showHeader = showHeader;
        this.$listState = listState;
        this.$bookmarks = bookmarks;
        this.$onStoryClick = onStoryClick;
        this.$onBookmarksClick = onBookmarksClick;
        this.$onLocalNewsClick = onLocalNewsClick;
        this.$onLocalStoryClick = onLocalStoryClick;
        this.$onRefresh = onRefresh;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changedFlags = ComposerUtils.updateChangedFlags(1);
        // The composer passed in is the one the section renders into, and all stored fields go
        // through unchanged.
        SectionsUiKt.BookmarksAndLocalNews(this.$feed, this.$showHeader, this.$listState, this.$bookmarks, this.$onStoryClick, this.$onBookmarksClick, this.$onLocalNewsClick, this.$onLocalStoryClick, this.$onRefresh, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
