/*
 * Holds a team's conference wins, losses, ties and points for, against and net, each defaulting to
 * null.
 */
package mnn.Android.api.data.story

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TeamConferenceRecord (
    val wcpt: Double? =  null,
    val points_against: Int? = null,
    val wins: Int? = null,
    val losses: Int? = null,
    val points_for: Int? = null,
    val points_net: Int?=null,
    val ties: Int? = null
):Parcelable
