/*
 * One raw HTML embed, with an optional anchor, caption and fallback URL.
 */
package com.torvalix.app.ui.article.data.model

class ArticleHtmlModule(
    val ampFallbackUrl: String?,
    val anchorId: String?,
    val embedCaption: String?,
    val rawHtml: String
) : BaseArticleModel()
