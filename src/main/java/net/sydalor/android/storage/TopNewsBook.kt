package net.sydalor.android.storage

import com.torvalix.app.core.common.model.graphql.TopNewsList
import com.torvalix.app.core.common.model.graphql.TopNewsListPaperDto
import io.paperdb.Paper
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The home page's stories as last shown, kept in Paper under "top_news_list" so the next start can
 * show them before the page is fetched again. Reads and writes run on [dispatcher].
 */
class TopNewsBook(@JvmField val dispatcher: CoroutineDispatcher) {

    /** The stored page; an empty list when none is stored or it cannot be read. */
    fun load(): TopNewsList {
        return try {
            val stored = Paper.book().read<TopNewsListPaperDto>("top_news_list")
            stored?.toTopNewsList() ?: TopNewsList()
        } catch (e: Exception) {
            net.sydalor.android.logging.LogTree.o()
            TopNewsList()
        }
    }

    /** Stores the page with the time it was stored. */
    fun save(list: TopNewsList) {
        Paper.book().write("top_news_list", list.copy(storedTimestamp = System.currentTimeMillis()).toTopNewsListPaperDto())
    }
}
