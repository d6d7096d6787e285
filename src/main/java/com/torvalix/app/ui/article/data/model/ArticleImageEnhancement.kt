/*
 * An article block that holds a list of images shown together.
 */
package com.torvalix.app.ui.article.data.model

class ArticleImageEnhancement(val list: List<ArticleImage>) : BaseArticleModel()
