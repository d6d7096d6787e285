package net.sydalor.android.articlefeed

import android.content.Context
import com.torvalix.app.core.common.model.article.Article
import java.util.concurrent.CancellationException
import net.sydalor.android.adconfig.AdLiteConfig
import net.sydalor.android.au0.f0
import net.sydalor.android.au0.w1
import net.sydalor.android.bookmarks.BookmarkSyncContinuation
import net.sydalor.android.bookmarks.BookmarksRepository
import net.sydalor.android.lq0.j
import net.sydalor.android.pageloader.privacyViewModel

class ArticleSyncer(
    val repository: BookmarksRepository,
    val context: Context?
) {
    
    var refreshJob: w1? = null
    /**
     * Holds the last seen session and tracking id pair, so repeated calls with the same pair do
     * nothing.
     */
    var lastSessionKey: j? = null
    
    val scope: net.sydalor.android.fu0.d = f0.c(
        net.sydalor.android.rv.d.u(f0.f(), net.sydalor.android.fu0.n.a.g)
    )

    init {
        f0.A(scope, null, null, PollingCoroutine(this, null, 0), 3)
    }

    suspend fun loadData() {
        try {
            f0.M(repository.scope, BookmarkSyncContinuation(repository, null))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Failures are only logged; cancellation is passed on
            net.sydalor.android.logging.LogTree.o(arrayOf<Any>())
        }
    }

    fun onSessionChanged() {
        // Restart the refresh only when the session or tracking id changed
        val currentSession = AdLiteConfig.session
        val currentTrackingId = AdLiteConfig.tracking.state.value?.trackingId
        
        val newSessionKey = j(currentSession, currentTrackingId)
        // An unchanged pair returns early, so the error state and the running refresh job are left
        // as they are.
        if (newSessionKey == lastSessionKey) return
        lastSessionKey = newSessionKey
        
        // Bumping the repository's session id comes before cancelling the old job, so results
        // tagged with the previous id can be told apart.
        repository.sessionId.incrementAndGet()
        repository.errorState.l(null)
        refreshJob?.a(null)
        
        refreshJob = f0.A(scope, null, null, PollingCoroutine(this, null, 1), 3)
    }

    fun onArticleSelected(article: Article) {
        f0.A(scope, null, null, privacyViewModel(CoroutineWorker2(this, article, null, 1), this, null), 3)
    }
}
