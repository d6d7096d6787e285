/*
 * An author node for an article: only the name and the social links list are required, while the
 * biography, image list, url and graphql path and query type may each be null.
 */
package com.torvalix.app.ui.article.data.model

import com.torvalix.app.data.NewsImage

class ArticleAuthor(
    val name: String,
    val biography: String?,
    val image: List<NewsImage>?,
    val url: String?,
    val graphqlPath: String?,
    val graphqlQueryType: String?,
    val social: List<ArticleAuthorSocial>
) : BaseArticleModel()
