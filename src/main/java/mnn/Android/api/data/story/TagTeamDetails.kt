/*
 * Groups a team with its poll tag, season, conference record and last and next games into one
 * Parcelable value; every field may be null.
 */
package mnn.Android.api.data.story

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TagTeamDetails(
    val nextGame: TeamNextGame?=null,
    val conferenceRecord: TeamConferenceRecord? = null,
    val pollTagName: String? = null,
    val lastGame: TeamLastGame? = null,
    val team: SportTeam? = null,
    val pollTagId: String? = null,
    val season: String? = null
): Parcelable
