package storage

import io.paperdb.Paper

/**
 * The earlier layout's saved articles, kept in a Paper book by their URL.
 */
object BookmarkStore {
    private const val BOOK = "BookmarksBook"

    @JvmStatic
    fun isBookmarked(url: String): Boolean =
        url.isNotEmpty() && Paper.book(BOOK).contains(key(url))

    /** The book's key for [url]: Paper keeps each entry in a file named by its key, so no '/'. */
    @JvmStatic
    fun key(url: String): String = java.net.URLEncoder.encode(url, "UTF-8")
}
