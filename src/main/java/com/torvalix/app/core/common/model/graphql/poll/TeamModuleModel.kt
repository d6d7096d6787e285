/*
 * Parcelable holder for one team's poll module: rank, records, next game, gtmModule strings and
 * logo. Every field except typename may be null, and dates and records stay unparsed strings.
 */
package com.torvalix.app.core.common.model.graphql.poll

import android.os.Parcelable

import androidx.annotation.Keep

import com.torvalix.app.core.common.model.image.NewsImage

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class TeamModuleModel(
    val typename: String,
    val teamShortName: String?,
    val id: String?,
    val typeId: String?,
    val conferenceRecord: String?,
    val defaultPollUrl: String?,
    val graphqlPath: String?,
    val graphqlQueryType: String?,
    val gtmModuleTopic: String?,
    val gtmModuleStyle: String?,
    val gtmModuleName: String?,
    val gtmModuleHeadline: String?,
    val nextGameDate: String?,
    val nextOpponent: String?,
    val pollDate: String?,
    val pollRank: String?,
    val previousGameResult: String?,
    val sportType: String?,
    val teamRecord: String?,
    val teamLogo: NewsImage?,
) : Parcelable
