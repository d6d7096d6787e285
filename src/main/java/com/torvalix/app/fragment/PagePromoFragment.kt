/*
 * Holds the fields of a page promo as an Apollo GraphQL fragment result, implementing
 * Fragment.Data through the alias u. Each list field holds small nested wrappers, and most of them
 * pair a __typename with another fragment model. No logic runs here, and every top-level field
 * except __typename is nullable, so callers must handle absent values.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as u

// GraphQL fragment model.
data class PagePromoFragment(
    val __typename: String,
    val title: String?,
    val description: String?,
    val descriptionRichText: List<DescriptionRichText>?,
    val id: String?,
    val type: String?,
    val typeId: String?,
    val url: String?,
    val authorNames: List<String>?,
    val authorUrl: String?,
    val category: String?,
    val categoryUrl: String?,
    val eyebrow: String?,
    val graphqlPath: String?,
    val displayReadingTime: Boolean?,
    val readingTime: String?,
    val graphqlQueryType: String?,
    val itemId: String?,
    val itemLookupName: String?,
    val itemMediaApiContentId: String?,
    val itemMediaApiItemId: String?,
    val itemWiresId: String?,
    val leadType: String?,
    val primaryMediaType: String?,
    val publishedTime: Long?,
    val target: String?,
    val notRealNewsRoundupObject: List<NotRealNewsRoundupObject>?,
    val authorImage: List<AuthorImage>?,
    val media: List<Medium>?,
    val socialLinks: List<SocialLink>?,
    val sponsored: List<Sponsored>?,
    val liveEvent: Boolean?,
) : u {

    /**
     * The basic rich-text fragment is always present, while the heading enhancement fragment is
     * nullable and may be missing on any entry.
     */
    data class DescriptionRichText(
        val __typename: String,
        val basicRteFragment: BasicRteFragment,
        val richTextHeadingEnhancementFragment: RichTextHeadingEnhancementFragment?,
    )

    data class NotRealNewsRoundupObject(
        val __typename: String,
        val notARealNewsFragment: NotARealNewsFragment,
    )

    /**
     * Has the same shape as Medium, since both wrap ImageFragment.
     */
    data class AuthorImage(
        val __typename: String,
        val imageFragment: ImageFragment,
    )

    data class Medium(
        val __typename: String,
        val imageFragment: ImageFragment,
    )

    /**
     * Unlike its siblings, it has no __typename, and its only field is a nullable list of Item
     * wrappers.
     */
    data class SocialLink(
        val items: List<Item>?,
    )

    data class Item(
        val __typename: String,
        val authorSocialLinkFragment: AuthorSocialLinkFragment,
    )

    /**
     * Each entry in the top-level sponsored list wraps one required SponsoredAdFragment.
     */
    data class Sponsored(
        val __typename: String,
        val sponsoredAdFragment: SponsoredAdFragment,
    )

}
