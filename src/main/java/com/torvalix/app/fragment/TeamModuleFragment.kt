/*
 * Holds one team module's fields as an immutable Apollo fragment result, with the logo nested as
 * its own small type.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as u

/**
 * Only __typename is required; every other field is nullable, so a missing value arrives as null.
 */
data class TeamModuleFragment(
  val __typename: String,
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
  val teamLogo: TeamLogo?
) : u {
  /**
   * The logo itself may be null, but a present logo always carries an ImageFragment.
   */
  data class TeamLogo(
    val __typename: String,
    val imageFragment: ImageFragment
  )
}
