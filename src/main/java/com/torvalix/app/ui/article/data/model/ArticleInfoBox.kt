/*
 * A container of nested article models with an optional anchor id, null by default.
 */
package com.torvalix.app.ui.article.data.model

class ArticleInfoBox(val list: List<BaseArticleModel>, val anchorId: String? = null) : BaseArticleContainer()
