/*
 * Article body block that holds a heading as one list of ArticleHtmlString segments.
 */
package com.torvalix.app.ui.article.data.model

class ArticleRichHeading (
    val list: List<ArticleHtmlString>
) : BaseArticleModel()
