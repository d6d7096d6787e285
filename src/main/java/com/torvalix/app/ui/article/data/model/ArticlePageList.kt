/*
 * One list module in an article, with an optional title, call-to-action and display settings;
 * items holds the nested article models, and ArticleList groups several of these modules.
 */
package com.torvalix.app.ui.article.data.model

class ArticlePageList(
    val title: String?,
    val description: String?,
    val hideDate: Boolean?,
    val mobileListModuleStyle: String?,
    val typeId: String?,
    val anchorId: String?,
    val ctaGraphqlPath: String?,
    val ctaGraphqlQueryType: String?,
    val ctaTarget: String?,
    val ctaUrl: String?,
    val ctaType: String?,
    val subListTitle: String?,
    val parselyUrl: String?,
    val parselyHubPeekTitle: String?,
    val items: List<BaseArticleModel>
) : BaseArticleModel()
