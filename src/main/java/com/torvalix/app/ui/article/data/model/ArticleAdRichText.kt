/*
 * A container node holding a list of BaseArticleAds items under BaseArticleContainer.
 */
package com.torvalix.app.ui.article.data.model

class ArticleAdRichText(
    val list: List<BaseArticleAds>
) : BaseArticleContainer()
