/*
 * Holds the social-link fields read from a GraphQL response, with light and dark icons that each
 * carry an optional figure fragment.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as u

data class SocialLinksFragment(
    val darkIcon: DarkIcon?,
    val icon: Icon?,
    val socialLink: String?,
    val socialNetwork: String?
) : u {
    data class DarkIcon(
        val __typename: String,
        val figureFragment: FigureFragment?
    )

    data class Icon(
        val __typename: String,
        val figureFragment: FigureFragment?
    )
}
