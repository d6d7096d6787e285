/*
 * A sealed base for social external content that passes embed up to BaseExternalContent and adds a
 * nullable post.
 */
package com.torvalix.app.ui.article.data.model

sealed class ArticleBaseSocialExternalContent(
    embed: String?,
    val post: String?,
) : BaseExternalContent(embed = embed)
