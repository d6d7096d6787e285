/*
 * Holds one promo page module as an immutable value implementing Apollo's fragment data interface,
 * imported as u. Nested wrappers pair a GraphQL __typename with that object's fragment data, so
 * consumers read typed fragments rather than raw fields.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as u

/**
 * Every property is nullable, so any field may be absent. Lists differ: descriptionV2 and
 * titleIcon hold non-null elements, while promoDescription, promoDescriptionObject, authorImage,
 * media and sponsored may contain null entries.
 */
data class PagePromoModuleFragment(
    val id: String?,
    val descriptionV2: List<DescriptionV2>?,
    val graphqlPath: String?,
    val graphqlQueryType: String?,
    val type: String?,
    val typeId: String?,
    val url: String?,
    val moduleTitle: String?,
    val titleIcon: List<TitleIcon>?,
    val anchorId: String?,
    val appPromoModuleStyle: String?,
    val authorUrl: String?,
    val category: String?,
    val categoryUrl: String?,
    val ctaButtonText: String?,
    val ctaUrl: String?,
    val eyebrow: String?,
    val publishedTime: Long?,
    val gtmModuleTopic: String?,
    val gtmModuleStyle: String?,
    val gtmModuleName: String?,
    val gtmModuleHeadline: String?,
    val authorName: String?,
    val promoDescription: List<String?>?,
    val promoDescriptionObject: List<PromoDescriptionObject?>?,
    val primaryMediaType: String?,
    val authorImage: List<AuthorImage?>?,
    val itemId: String?,
    val itemLookupName: String?,
    val itemMediaApiContentId: String?,
    val itemMediaApiItemId: String?,
    val itemWiresId: String?,
    val target: String?,
    val title: String?,
    val media: List<Medium?>?,
    val sponsored: List<Sponsored?>?,
    val liveEvent: Boolean?,
    val day: Int?,
    val month: String?
) : u {

    /**
     * basicRteFragment is always present; the heading enhancement fragment may be null.
     */
    data class DescriptionV2(
        val __typename: String,
        val basicRteFragment: BasicRteFragment,
        val richTextHeadingEnhancementFragment: RichTextHeadingEnhancementFragment?
    )

    /**
     * Its fragment may be null, so a title icon can carry only its __typename.
     */
    data class TitleIcon(
        val __typename: String,
        val titleIconFragment: TitleIconFragment?
    )

    data class AuthorImage(
        val __typename: String,
        val imageFragment: ImageFragment
    )

    data class Sponsored(
        val __typename: String,
        val sponsoredAdFragment: SponsoredAdFragment
    )

    data class PromoDescriptionObject(
        val __typename: String,
        val promoDescriptionFragment: PromoDescriptionFragment
    )

    /**
     * Same shape as AuthorImage, requiring an ImageFragment.
     */
    data class Medium(
        val __typename: String,
        val imageFragment: ImageFragment
    )
}
