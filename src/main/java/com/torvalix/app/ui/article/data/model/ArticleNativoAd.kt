/*
 * An ad model for a native ad slot, with its section URLs and sticky setting.
 */
package com.torvalix.app.ui.article.data.model

class ArticleNativoAd(
    val adModuleType: String?,
    val enableSticky: Boolean?,
    val nativoClass: String?,
    val sectionUrl: String?,
    val androidSectionUrl: String?
) : BaseArticleAds()
