package net.sydalor.android.bookmarks

import android.content.Context
import com.torvalix.app.core.common.model.article.Article
import io.paperdb.Paper

/**
 * The stories saved on this device, kept in Paper's "BookmarksBook" under their URLs.
 */
class BookmarksDataStore(context: Context) {
    @JvmField
    val context: Context = context.applicationContext

    companion object {
        /** The saved stories by URL, in the book's order; unreadable entries are skipped. */
        @JvmStatic
        fun localBookmarks(): LinkedHashMap<String, Article> {
            val book = Paper.book("BookmarksBook")
            val saved = LinkedHashMap<String, Article>()
            for (key in book.allKeys) {
                try {
                    val article = book.read<Article>(key)
                    if (article != null && article.bookmarked) saved[key] = article
                } catch (e: Exception) {
                    net.sydalor.android.logging.LogTree.o(key)
                }
            }
            return saved
        }
    }
}
