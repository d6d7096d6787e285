/*
 * Plain external content that passes only its embed string upward.
 */
package com.torvalix.app.ui.article.data.model

class ArticleExternalContent(
    embed: String
): BaseExternalContent(embed)
