/*
 * Keeps bookmarks in step with the current account, running all work on one main-thread scope
 * whose supervisor job stops a failing child from cancelling its siblings. A change of session
 * cancels the running refresh and starts a new one. Selecting an article stores or deletes it
 * locally, updates the repository, then syncs.
 */
package net.sydalor.android.articlefeed

import android.content.Context
import com.torvalix.app.core.common.model.article.Article
import java.util.concurrent.CancellationException
import net.sydalor.android.adliteconfig.AdLiteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import net.sydalor.android.bookmarks.BookmarkSyncContinuation
import io.paperdb.Paper
import net.sydalor.android.bookmarks.BookmarksRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.coroutineScope

class ArticleSyncer(
    val repository: BookmarksRepository,
    val context: Context?
) {
    
    var refreshJob: Job? = null
    /**
     * Null until the first session change, and a Pair never equals null, so the first call always
     * restarts the refresh.
     */
    var lastSessionKey: Pair<String?, String?>? = null
    
    @JvmField
    val scope: CoroutineScope = CoroutineScope(
        SupervisorJob().plus(kotlinx.coroutines.Dispatchers.Main.immediate)
    )

    init {
        scope.launch(block = PollingCoroutine(this, null, 0))
    }

    suspend fun loadData() {
        try {
            coroutineScope(BookmarkSyncContinuation(repository, null))
        } catch (e: CancellationException) {
            // Cancellation is rethrown so a cancelled caller stops rather than having it logged as
            // a failure.
            throw e
        } catch (e: Exception) {
            // Failures are only logged; cancellation is passed on
            net.sydalor.android.logging.LogTree.o(arrayOf<Any>())
        }
    }

    fun onSessionChanged() {
        // Restart the refresh only when the session or tracking id changed
        val currentSession = AdLiteConfig.sessionId
        val currentTrackingId = AdLiteConfig.account.state.value?.trackingId
        
        val newSessionKey = Pair(currentSession, currentTrackingId)
        if (newSessionKey == lastSessionKey) return
        lastSessionKey = newSessionKey
        
        repository.sessionId.incrementAndGet()
        repository._errorState.value = null
        // Only the newest refresh stays referenced, so the next session change can cancel it.
        refreshJob?.cancel(null)
        
        refreshJob = scope.launch(block = PollingCoroutine(this, null, 1))
    }

    fun onArticleSelected(article: Article) {
        // The local save, the repository update and the sync run one after another in this
        // coroutine.
        scope.launch {
            saveBookmark(article)
            // An unbookmarked article passes null; for example, bookmarked=false gives
            // saveBookmark(url, null).
            repository.saveBookmark(article.url, article.takeIf { it.bookmarked })
            sync(this@ArticleSyncer)
        }
    }

    /** Keeps [article] in the device's bookmarks book under its URL, or drops it when unbookmarked. */
    private fun saveBookmark(article: Article) {
        val book = Paper.book("BookmarksBook")
        val key = storage.BookmarkStore.key(article.url)
        if (article.bookmarked) book.write(key, article) else book.delete(key)
    }

    companion object {
        /** Syncs the device's bookmarks with the current account, as [loadData] does. */
        @JvmStatic
        suspend fun sync(owner: ArticleSyncer) = owner.loadData()
    }
}
