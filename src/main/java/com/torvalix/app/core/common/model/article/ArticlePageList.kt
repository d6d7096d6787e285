/*
 * Holds one list module of articles as a parcelable model: its display text, call-to-action and
 * analytics fields, and items that can themselves be lists, since each item is a BaseArticleModel.
 */
package com.torvalix.app.core.common.model.article

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ArticlePageList(
    val title: String?,
    val description: String?,
    val hideDate: Boolean?,
    val mobileListModuleStyle: String?,
    val typeId: String?,
    val anchorId: String?,
    val ctaGraphqlPath: String?,
    val breakingNewsEyebrowEnabled: Boolean?,
    val ctaGraphqlQueryType: String?,
    val ctaTarget: String?,
    val ctaUrl: String?,
    val ctaType: String?,
    val subListTitle: String?,
    val parselyUrl: String?,
    val parselyHubPeekTitle: String?,
    val items: List<BaseArticleModel>,
    val listType: String?,
    val isPagePromoModule: Boolean = false,
) : BaseArticleModel()
