/*
 * Settings nested in ArticleTaboola, where both the Android publisher id and the type may be null.
 */
package com.torvalix.app.ui.article.data.model

class ArticleTaboolaHeadScript(
    val androidPublisherId: String?,
    val type: String?,
)
