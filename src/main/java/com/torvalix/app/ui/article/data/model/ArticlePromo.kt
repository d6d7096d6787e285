/*
 * Holds one promoted item placed in an article body, with its link, labels, author, images,
 * sponsor fragments and both a text and a numeric publish date.
 */
package com.torvalix.app.ui.article.data.model

import com.torvalix.app.fragment.SponsoredAdFragment

/**
 * As a data class it compares, hashes and copies by all twenty-nine properties, and only url and
 * graphqlQueryType are non-null, so any other field may be missing.
 */
data class ArticlePromo constructor(
    val id: String?,
    val itemId: String?,
    val title: String?,
    val type: String?,
    val typeId: String?,
    val url: String,
    val anchorId: String?,
    val appPromoModuleStyle: String?,
    val authorUrl: String?,
    val category: String?,
    val categoryUrl: String?,
    val ctaButtonText: String?,
    val eyebrow: String?,
    val description: String?,
    val graphqlPath: String?,
    val graphqlQueryType: String,
    val itemLookupName: String?,
    val itemMediaApiContentId: String?,
    val itemMediaApiItemId: String?,
    val itemWiresId: String?,
    val publishDate: String?,
    val target: String?,
    val authorName: String?,
    val authorImage: List<ArticleImage>?,
    val media: List<ArticleImage>?,
    val sponsored: List<SponsoredAdFragment>?,
    val leadType: String?,
    val primaryMediaType: String?,
    val publishDateStamp: Double?
) : BaseArticleModel()
