/*
 * Tweet content, passing its embed and post URL to the base.
 */
package com.torvalix.app.ui.article.data.model

class ArticleExternalTweet(
    embed: String,
    postUrl: String
): ArticleBaseSocialExternalContent(embed, postUrl)
