/*
 * A story lead whose content is a single embed string.
 */
package com.torvalix.app.ui.article.data.model

class ArticleEmbedLead(
    val data: String
): BaseLeadType()
