package net.sydalor.android.bookmarksui

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import net.sydalor.android.bookmarks.BookmarksDataStore
import net.sydalor.android.bookmarks.BookmarksRepository

/**
 * The saved stories' view model: brings the device's saved stories and the account's together.
 */
class BookmarksViewModel(private val repository: BookmarksRepository) : ViewModel() {

    /** The saved stories as last synced. */
    val bookmarks = repository.bookmarksFlow

    /** Whether the app is set to its night theme. */
    fun getDarkMode(): Boolean = AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES

    /**
     * Syncs the saved stories with the account ([id] names no one in particular here: the
     * repository syncs for the current account). A failed sync is reported on the repository's
     * error flow and leaves the list as it was.
     */
    fun syncSettings(id: String? = null) {
        viewModelScope.launch {
            try {
                repository.syncBookmarks(BookmarksDataStore.localBookmarks())
            } catch (e: Exception) {
                net.sydalor.android.logging.LogTree.o(id)
            }
        }
    }

    /**
     * The user has just signed in: the saved stories are synced with that account, so the
     * account's saved stories and their alerts show on the device.
     */
    fun refreshNotifications() {
        syncSettings()
    }

    companion object {
        /** The Java callers' form of syncSettings with its default arguments. */
        @JvmStatic
        fun syncSettings(viewModel: BookmarksViewModel, id: String?, defaults: Int) {
            viewModel.syncSettings(if (defaults and 1 != 0) null else id)
        }
    }
}
