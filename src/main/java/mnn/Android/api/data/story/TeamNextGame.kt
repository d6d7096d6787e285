/*
 * Pairs a team name with a scheduled Date, both defaulting to null.
 */
package mnn.Android.api.data.story

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class TeamNextGame(
    val teamName: String? = null,
    val schedule: Date? = null
): Parcelable
