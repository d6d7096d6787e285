/*
 * One author social link: body, href, item type and service, all required strings.
 */
package com.torvalix.app.ui.article.data.model

class ArticleAuthorSocial(
    val body: String, val href: String, val itemType: String, val socialService: String
)
