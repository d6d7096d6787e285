package com.torvalix.app.core.common.model.article

import androidx.annotation.Keep

/**
 * Represents data for external content with a post.
 * @property postUrl The URL associated with the post.
 */
@Keep
sealed class ArticleBaseSocialExternalContent(
    override val embed: String,
    open val postUrl: String
) : BaseExternalContent(embed = embed)
