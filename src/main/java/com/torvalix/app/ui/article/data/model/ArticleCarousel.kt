/*
 * A carousel node that groups a list of ArticleGallery items into one article model.
 */
package com.torvalix.app.ui.article.data.model

class ArticleCarousel(
    val list: List<ArticleGallery>
) : BaseArticleModel()
