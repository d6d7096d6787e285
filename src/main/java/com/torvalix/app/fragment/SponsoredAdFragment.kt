/*
 * Holds a GraphQL sponsored-ad fragment result as immutable data, with nested classes for the
 * entries of its ad, media and alternate-media lists. Every top-level field, including each list,
 * may be null.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as u

data class SponsoredAdFragment(
    val description: String?,
    val id: String?,
    val typeId: String?,
    val url: String?,
    val toolTip: String?,
    val sponsorCode: String?,
    val serveAsAd: Boolean?,
    val target: String?,
    val ad: List<Ad>?,
    val media: List<Medium>?,
    val altMedia: List<AltMedium>?
) : u {
    /**
     * Either fragment field may be null, while __typename is always set.
     */
    data class Ad(
        val __typename: String,
        val googleDfPAdModuleFragment: GoogleDfPAdModuleFragment?,
        val nativoAdFragment: NativoAdFragment?,
    )

    data class Medium(
        val __typename: String,
        val imageFragment: ImageFragment
    )

    data class AltMedium(
        val __typename: String,
        val imageFragment: ImageFragment
    )
}
