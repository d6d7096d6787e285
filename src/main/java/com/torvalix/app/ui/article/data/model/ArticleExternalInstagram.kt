/*
 * Instagram post content, passing its embed and post URL upward.
 */
package com.torvalix.app.ui.article.data.model

class ArticleExternalInstagram(
    embed: String,
    postUrl:String
): ArticleBaseSocialExternalContent(embed, postUrl)
