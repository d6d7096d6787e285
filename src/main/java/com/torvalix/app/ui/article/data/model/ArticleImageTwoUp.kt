/*
 * An article block showing exactly two images side by side.
 */
package com.torvalix.app.ui.article.data.model

class ArticleImageTwoUp(
    val image1: ArticleImage,
    val image2: ArticleImage
) : BaseArticleModel()
