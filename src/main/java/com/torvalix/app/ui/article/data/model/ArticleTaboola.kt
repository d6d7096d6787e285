/*
 * Ad block in an article, with separate light and dark-mode placement and slot values and an
 * optional head script.
 */
package com.torvalix.app.ui.article.data.model

class ArticleTaboola(
    val adModuleType: String?,
    val mode: String,
    val placement: String,
    val darkModePlacement: String,
    val slot: String,
    val darkModeSlot: String,
    val targetType: String,
    val taboolaHeadScript: ArticleTaboolaHeadScript?
) : BaseArticleModel()
