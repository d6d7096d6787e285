/*
 * Holds everything known about one article in a single object: identifiers, publish and modified
 * dates in several forms, headline and byline text, the story body and the content shown below it
 * as lists of BaseArticleModel, an optional lead, gallery, ad and sponsorship, and targeting
 * values. The var fields at the end can be changed after construction.
 */
package com.torvalix.app.ui.article.data.model

import com.torvalix.app.fragment.SponsoredAdFragment

/**
 * Most nullable fields have no default, so callers must pass each of them. Each default list is a
 * new mutable list for every instance. Because this is a plain class, equality compares instances,
 * not field values.
 */
class ArticleDataContainer (
    val id: String = "",
    val mediaAPIItemId: String,
    val adBanner: ArticleGoogleAd? = null,
    val authors: MutableList<ArticleAuthor> = mutableListOf(),
    val datePublished: String?,
    val datePublishedIso: String?,
    val pageDisplayDate: String?,
    val datePublishedTimestamp: Double?,
    val dateModified: String?,
    val dateModifiedIso: String?,
    val dateModifiedTimestamp: Double?,
    val showUpdatedDate: String?,
    val description: String?,
    val environment: String?,
    val headline: String?,
    val iu: String?,
    val authorByline: String?,
    val source: String?,
    val pageType: String?,
    val primaryMediaType: String?,
    val primarySection: String?,
    val production: Boolean = false,
    val secondarySections: MutableList<String> = mutableListOf(),
    val storyBody: List<BaseArticleModel> = mutableListOf(),
    val blendedGallery: BlendedGallery? = null,
    val storyLead: BaseLeadType? = null,
    val subHeadline: String? = null,
    val below: List<BaseArticleModel> = mutableListOf(),
    val targetingPageType: String?,
    val targetingTags: MutableList<String> = mutableListOf(),
    val sponsored: SponsoredAdFragment? = null,
    val typeId: String?,
    var webViewLink: String,
    var articleImageUrl: String = "",
    var featured: String = "",
    var leadMedia: String = "",
    var linkedVideo: String = "",
    var style: String = "",
    var ga4PageType: String= "",
    var isParselyEnabled: Boolean = false,
    var ga4CharacterCount: String? = "",
    var ga4InfoboxPresent: String? = "",
    var ga4InlineLinkPresent: String? = "",
    var ga4SlugLine: String? = "",
    var ga4Urgency: String? = ""
)
