/*
 * Pairs a team name with a score string for one game.
 */
package mnn.Android.api.data.story

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TeamLastGame(
    val teamName: String? = null,
    val score: String? = null
): Parcelable
