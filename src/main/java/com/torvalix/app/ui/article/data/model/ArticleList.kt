/*
 * A container that groups several article page lists.
 */
package com.torvalix.app.ui.article.data.model

class ArticleList(val list: List<ArticlePageList>) : BaseArticleContainer()
