package net.sydalor.android.bookmarks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The bookmark sync the feed runs on the repository's dispatcher: the device's saved stories are
 * synced with the current account.
 */
class BookmarkSyncContinuation(
    private val repository: BookmarksRepository,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.syncBookmarks(BookmarksDataStore.localBookmarks())
    }
}
