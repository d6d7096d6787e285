/*
 * An article block that groups HTML string pieces, such as links, into one container.
 */
package com.torvalix.app.ui.article.data.model

class ArticleHtmlLinkContainer(val list: List<ArticleHtmlString>) : BaseArticleModel()
