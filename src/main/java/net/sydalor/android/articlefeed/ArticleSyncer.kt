package net.sydalor.android.articlefeed

import android.content.Context
import com.torvalix.app.core.common.model.article.Article
import java.util.concurrent.CancellationException
import net.sydalor.android.adliteconfig.AdLiteConfig
import kotlinx.coroutines.BuildersKt
import kotlinx.coroutines.Job
import net.sydalor.android.bookmarks.BookmarkSyncContinuation
import net.sydalor.android.bookmarks.BookmarksRepository
import net.sydalor.android.pageloader.privacyViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ArticleSyncer(
    val repository: BookmarksRepository,
    val context: Context?
) {
    
    var refreshJob: Job? = null
    /**
     * Holds the last seen session and tracking id pair, so repeated calls with the same pair do
     * nothing.
     */
    var lastSessionKey: Pair? = null
    
    val scope: net.sydalor.android.fu0.d = BuildersKt.c(
        net.sydalor.android.rv.d.u(BuildersKt.f(), kotlinx.coroutines.Dispatchers.Main.g)
    )

    init {
        launch(scope, null, null, PollingCoroutine(this, null, 0), 3)
    }

    suspend fun loadData() {
        try {
            withContext(repository.scope, BookmarkSyncContinuation(repository, null))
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
        
        val newSessionKey = Pair(currentSession, currentTrackingId)
        // An unchanged pair returns early, so the error state and the running refresh job are left
        // as they are.
        if (newSessionKey == lastSessionKey) return
        lastSessionKey = newSessionKey
        
        // Bumping the repository's session id comes before cancelling the old job, so results
        // tagged with the previous id can be told apart.
        repository.sessionId.incrementAndGet()
        repository.errorState.l(null)
        refreshJob?.a(null)
        
        refreshJob = launch(scope, null, null, PollingCoroutine(this, null, 1), 3)
    }

    fun onArticleSelected(article: Article) {
        launch(scope, null, null, privacyViewModel(CoroutineWorker2(this, article, null, 1), this, null), 3)
    }
}
