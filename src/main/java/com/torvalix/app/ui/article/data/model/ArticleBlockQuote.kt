/*
 * A block quote node whose quote and attribution are each a list of ArticleHtmlString pieces.
 */
package com.torvalix.app.ui.article.data.model

class ArticleBlockQuote(
    val attribution: List<ArticleHtmlString>,
    val quote: List<ArticleHtmlString>,
) : BaseArticleModel()
