/*
 * Holds one team's entry in a poll ranking as a parcelable value, with every field but typename
 * nullable and rank and vote figures kept as strings.
 */
package com.torvalix.app.core.common.model.graphql.poll

import android.os.Parcelable
import androidx.annotation.Keep
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType
import com.torvalix.app.core.common.model.image.NewsImage
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PollModuleRow(
    val typename: String,
    val id: String?,
    val typeId: String?,
    val conferenceAlias: String?,
    val firstPlaceVotes: String?,
    val graphqlPath: String?,
    val graphqlQueryType: GraphqlQueryType?,
    val pointsTotalFormatted: String?,
    val previousRank: String?,
    val rank: String?,
    val teamPageUrl: String?,
    val teamRecord: String?,
    val teamShortName: String?,
    val trendDirection: String?,
    val trendNumber: String?,
    val twitterShareText: String?,
    val teamLogo: NewsImage?
) : Parcelable
