package net.sydalor.android.analytics2

import com.torvalix.app.core.common.model.article.Article
import com.torvalix.app.core.common.model.gcp.bookmarks.BookmarksLocalState
import com.torvalix.app.core.network.gcp.api.GcpBookmarksApi
import net.sydalor.android.bookmarks2.BookmarksAccount
import net.sydalor.android.bookmarks2.DeleteBookmarksRequest
import net.sydalor.android.bookmarks2.GcpBookmark

/**
 * The saved-articles side of the account-data API: reads an account's saved stories as articles
 * and uploads the ones kept on the device.
 */
class AnalyticsService(private val api: GcpBookmarksApi) {

    /**
     * The account's saved stories, every group together; null when there is no account to ask for.
     */
    suspend fun getBookmarks(sessionKey: String?): BookmarksLocalState? {
        if (sessionKey == null) return null
        val response = api.get(BookmarksAccount(null, sessionKey))
        val articles = response.bookmarks.values.flatMap { group ->
            (group as List<*>).map { toArticle(it as GcpBookmark) }
        }
        return BookmarksLocalState(articles = articles)
    }

    /**
     * Uploads the device's saved stories to the account; true when the server took all of them.
     */
    suspend fun migrateBookmarks(sessionKey: String?, localBookmarks: Map<String, Article?>): Boolean {
        if (sessionKey == null) return false
        val bookmarks = localBookmarks.values.filterNotNull().map {
            GcpBookmark(it.url, it.title, it.apImage?.rawUrl ?: it.imageUrl, it.publishedTime, it.addedTime)
        }
        val response = api.upsert(bookmarks, BookmarksAccount(null, sessionKey))
        return response.saved == bookmarks.size
    }

    /**
     * Sends one saved-story change to the account: [article] saved under [url], or, when null,
     * the story at [url] removed; false when there is no account to send it for.
     */
    suspend fun saveBookmark(sessionKey: String?, url: String, article: Article?): Boolean {
        if (sessionKey == null) return false
        val account = BookmarksAccount(null, sessionKey)
        if (article == null) return api.delete(DeleteBookmarksRequest(listOf(url)), account).submitted > 0
        val bookmark = GcpBookmark(url, article.title, article.apImage?.rawUrl ?: article.imageUrl, article.publishedTime, article.addedTime)
        return api.upsert(listOf(bookmark), account).saved == 1
    }

    private fun toArticle(bookmark: GcpBookmark) = Article(
        title = bookmark.title ?: "",
        url = bookmark.url,
        imageUrl = bookmark.rawImageUrl ?: "",
        bookmarked = true,
        publishedTime = bookmark.publishedTime ?: 0L,
        addedTime = bookmark.timeAdded ?: 0L
    )
}
