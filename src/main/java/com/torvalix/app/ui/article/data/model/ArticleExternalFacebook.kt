/*
 * Facebook post content, passing its embed and post URL upward.
 */
package com.torvalix.app.ui.article.data.model

class ArticleExternalFacebook(
    embed: String,
    postUrl: String
): ArticleBaseSocialExternalContent(embed, postUrl)
