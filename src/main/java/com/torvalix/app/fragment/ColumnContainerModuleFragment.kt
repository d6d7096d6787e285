/*
 * Holds a column container module as GraphQL fragment data: its top-level fields are nullable, and
 * title rich text, links, icons and columns are lists of wrappers that each carry a __typename and
 * another fragment.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as u

/**
 * Implements Apollo's Fragment.Data through the alias u.
 */
data class ColumnContainerModuleFragment(
    val id: String?,
    val typeId: String?,
    val title: String?,
    val description: String?,
    val anchorId: String?,
    val style: String?,
    val eyebrowTreatmentEnabled: Boolean?,
    val enableOverhang: String?,
    val gtmModuleTopic: String?,
    val gtmModuleStyle: String?,
    val gtmModuleName: String?,
    val gtmModuleHeadline: String?,
    val headingFontStyle: String?,
    val titleRichText : List<TitleRichText>?,
    val titleLink : List<TitleLink>?,
    val titleIcon : List<TitleIcon>?,
    val columns: List<Column>?
): u
{
    // All three parts are nullable; only __typename is always present.
    data class TitleRichText(
        val __typename : String,
        val onHtmlString : OnHtmlString?,
        val onRichTextHeading : OnRichTextHeading?,
        val linkEnhancementFragment: LinkEnhancementFragment?
    )
    data class OnHtmlString(
        val html : String?
    )

    // The heading arrives as a nullable list of HTML strings.
    data class OnRichTextHeading(
        val htmlText : List<String>?,
    )

    data class TitleLink(
        val __typename : String,
        val linkEnhancementFragment : LinkEnhancementFragment
    )

    data class TitleIcon(
        val __typename: String,
        val titleIconFragment : TitleIconFragment,
    )

    data class Column(
        val __typename: String,
        val columnContainerFragment: ColumnContainerFragment
    )
}
