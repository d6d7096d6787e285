/*
 * Holds articles, pending bookmarks nested under two string keys, and a revision number starting
 * at zero.
 */
package com.torvalix.app.core.common.model.gcp.bookmarks

import androidx.annotation.Keep
import com.torvalix.app.core.common.model.article.Article

@Keep
data class BookmarksLocalState(
    val articles: List<Article> = emptyList(),
    val pending: Map<String, Map<String, PendingBookmark>> = emptyMap(),
    val revision: Long = 0
)
