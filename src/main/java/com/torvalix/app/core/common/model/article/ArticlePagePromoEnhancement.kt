/*
 * Wraps a list of ArticlePromo entries as one parcelable article model.
 */
package com.torvalix.app.core.common.model.article

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ArticlePagePromoEnhancement(
    val items: List<ArticlePromo>,
) : BaseArticleModel()
