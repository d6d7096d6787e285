/*
 * Article container that groups a list of external content items.
 */
package com.torvalix.app.ui.article.data.model

class ArticleExternal(
    val list: List<BaseExternalContent>
) : BaseArticleContainer()
