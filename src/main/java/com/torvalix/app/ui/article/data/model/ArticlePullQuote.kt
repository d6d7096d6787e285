/*
 * Article body block that pairs a quote with its attribution, both stored as ArticleHtmlString
 * lists.
 */
package com.torvalix.app.ui.article.data.model

class ArticlePullQuote (
    val attribution: List<ArticleHtmlString>,
    val quote: List<ArticleHtmlString>
) : BaseArticleModel()
