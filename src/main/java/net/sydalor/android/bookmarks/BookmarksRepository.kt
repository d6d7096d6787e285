/*
 * Keeps the account's bookmarked articles and the last sync error in two state flows, and syncs
 * them with the account through AnalyticsService. A sync runs under a mutex on the given
 * dispatcher and fetches the account's list. If the account holds none, it migrates the device's
 * bookmarks. It then publishes the bookmarked articles, newest first. Between remote calls it
 * rechecks the session counter and the current account, and drops the result when either changed.
 * saveBookmark takes the same mutex, so a single change and a full sync never interleave.
 */
package net.sydalor.android.bookmarks

import com.torvalix.app.core.common.model.article.Article
import com.torvalix.app.core.common.model.gcp.bookmarks.BookmarksLocalState
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import net.sydalor.android.bookmarks2.BookmarksAccount
import net.sydalor.android.analytics2.AnalyticsService
import net.sydalor.android.adliteconfig.AdLiteConfig
import net.sydalor.android.logging.LogTree
import net.sydalor.android.session.AccountHolder

class BookmarksRepository(
    private val manager: AnalyticsService,
    private val logger: LogTree,
    accountHolder: AccountHolder,
    private val startup: ScopeHolder,
    private val scope: CoroutineDispatcher,
) {

    /**
     * Holds the list last published by getBookmarkedArticles and stays empty until a sync gets a
     * non-null state.
     */
    private val _bookmarksState: MutableStateFlow<List<Article>> =
        MutableStateFlow(emptyList())
    val bookmarksFlow: StateFlow<List<Article>> = _bookmarksState.asStateFlow()

    /**
     * Set when either public method fails with anything other than a cancellation; nothing in this
     * class clears it.
     */
    internal val _errorState: MutableStateFlow<Throwable?> = MutableStateFlow(null)
    val errorsFlow: StateFlow<Throwable?> = _errorState.asStateFlow()

    private val syncLock = Mutex()
    private val clearLock = Mutex()
    private val fetchLock = Mutex()
    /**
     * Changing this counter while a sync is in flight makes that sync's next checkSession abort
     * it.
     */
    val sessionId: AtomicLong = AtomicLong()

    suspend fun syncBookmarks(localBookmarks: LinkedHashMap<String, Article>) {
        try {
            syncLock.withLock {
                withContext(scope) {
                    // Snapshots taken before any remote call, so every later check compares
                    // against the state the sync began with.
                    val expectedSession = sessionId.get()
                    val expectedAccount = AccountHolder.current
                    // Signed-in profile id, or a placeholder key while a profile is still pending
                    val account = expectedAccount
                    // With no account and no pending profile the key is null and is passed on as
                    // is; a pending id of 7 gives "awaiting-profile:7".
                    val sessionKey = if (account != null) {
                        account.sessionId
                    } else {
                        AdLiteConfig.pendingProfileId
                            .takeIf { AdLiteConfig.hasPendingProfile() }
                            ?.let { "awaiting-profile:$it" }
                    }

                    // STEP 1: Fetch Remote
                    val remoteLocalState = manager.getBookmarks(sessionKey)
                    // Throws if the user or session changed during the fetch, so a stale list is
                    // not published.
                    checkSession(expectedAccount, expectedSession)

                    // A null remote state leaves the published list untouched.
                    if (remoteLocalState != null) {
                        // Case A: Migration NEEDED
                        // No remote data exists, but we have local items to migrate
                        if (localBookmarks.isNotEmpty() && remoteLocalState.articles.isEmpty()) {
                            val success = manager.migrateBookmarks(sessionKey, localBookmarks)
                            checkSession(expectedAccount, expectedSession)

                            // When migration reports false, nothing is published and the flow
                            // keeps its previous value.
                            if (success) {
                                logger.debug("Bookmarks: Migration successful. Re-fetching to verify state.")

                                // STEP 3: Refetch
                                val newState = manager.getBookmarks(sessionKey)
                                checkSession(expectedAccount, expectedSession)

                                if (newState != null) {
                                    // A null refetch leaves the flow unchanged.
                                    getBookmarkedArticles(newState)
                                }
                            }
                        }
                        // Case B: NO Migration needed
                        // Remote items exist, OR both are empty
                        else {
                            getBookmarkedArticles(remoteLocalState)
                        }
                    }
                }
            }
        } catch (e: CancellationException) {
            // Cancellations, including those from checkSession, skip the error flow, so a session
            // switch is not reported as a failure.
            throw e
        } catch (e: Exception) {
            _errorState.value = e
            throw e
        }
    }

    /**
     * Sends one change of the device's saved stories to the account, before a sync reads the
     * account's list back: [article] saved under [url], or removed when null. Keyed as
     * [syncBookmarks] keys its calls; a failure is published to errorsFlow.
     */
    suspend fun saveBookmark(url: String, article: Article?) {
        val account = AccountHolder.current
        val sessionKey = account?.sessionId
            ?: AdLiteConfig.pendingProfileId.takeIf { AdLiteConfig.hasPendingProfile() }?.let { "awaiting-profile:$it" }
        try {
            // Waits for any sync in progress. Unlike syncBookmarks, it does no session checks and
            // does not rethrow after publishing an error.
            syncLock.withLock { withContext(scope) { manager.saveBookmark(sessionKey, url, article) } }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            _errorState.value = e
        }
    }

    /**
     * Either a changed counter or a different current account between steps aborts the sync.
     */
    private fun checkSession(expectedAccount: BookmarksAccount?, expectedSession: Long) {
        if (sessionId.get() != expectedSession || AccountHolder.current != expectedAccount) {
            throw CancellationException("Bookmark session changed")
        }
    }

    /**
     * Filters to articles flagged bookmarked and orders them by addedTime, latest first; times 5,
     * 9, 2 become 9, 5, 2. Callers ignore the return value and rely on the flow.
     */
    private fun getBookmarkedArticles(stateFromRemote: BookmarksLocalState): List<Article> {
        return stateFromRemote.articles
            .filter { it.bookmarked }
            .sortedByDescending { it.addedTime }
            .also { list ->
                _bookmarksState.value = list
            }
    }
}
