/*
 * Holds one poll-module row with a required __typename, fifteen nullable string fields and an
 * optional team logo, and is exposed as Apollo fragment data that
 * PollModuleRowFragmentImpl_ResponseAdapter builds from JSON.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as FragmentData

data class PollModuleRowFragment(
    val __typename: String,
    val id: String?,
    val typeId: String?,
    val conferenceAlias: String?,
    val firstPlaceVotes: String?,
    val graphqlPath: String?,
    val graphqlQueryType: String?,
    val pointsTotalFormatted: String?,
    val previousRank: String?,
    val rank: String?,
    val teamPageUrl: String?,
    val teamRecord: String?,
    val teamShortName: String?,
    val trendDirection: String?,
    val trendNumber: String?,
    val twitterShareText: String?,
    val teamLogo: TeamLogo?
) : FragmentData {
    /**
     * Pairs the logo's own __typename with image fields read from the same JSON object.
     */
    data class TeamLogo(
        val __typename: String,
        val imageFragment: ImageFragment
    )
}
