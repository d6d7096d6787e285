package storage

import io.paperdb.Paper

/**
 * The earlier layout's saved articles, kept in a Paper book by their URL.
 */
object BookmarkStore {
    private const val BOOK = "BookmarksBook"

    @JvmStatic
    fun isBookmarked(url: String): Boolean =
        url.isNotEmpty() && Paper.book(BOOK).contains(url)
}
