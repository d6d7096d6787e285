package net.sydalor.android.explore

import com.torvalix.app.core.common.model.image.ApImage

/**
 * One story of a site search answer, as the search result rows show it and open it: [section] is
 * the promo's category, [byline] its author names, [type] its content type (a GraphqlQueryType
 * value; empty when the answer gives none).
 */
class ArticleItem(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val section: String,
    @JvmField val url: String,
    @JvmField val description: String,
    @JvmField val publishedDate: Long,
    @JvmField val byline: String,
    @JvmField val image: ApImage?,
    @JvmField val type: String,
)
