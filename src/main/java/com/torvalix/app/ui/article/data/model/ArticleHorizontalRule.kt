/*
 * An article block that wraps a list of HTML string pieces.
 */
package com.torvalix.app.ui.article.data.model

class ArticleHorizontalRule(val list: List<ArticleHtmlString>) : BaseArticleModel()
