/*
 * Pairs a pending bookmark's string id with an optional article, which is null by default.
 */
package com.torvalix.app.core.common.model.gcp.bookmarks

import androidx.annotation.Keep
import com.torvalix.app.core.common.model.article.Article

@Keep
data class PendingBookmark(
    val id: String,
    val article: Article? = null
)
