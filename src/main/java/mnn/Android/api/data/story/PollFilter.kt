/*
 * Parcelable poll filter pairing the chosen week, season, sport and voter with the weeks and
 * voters available to choose from.
 */
package mnn.Android.api.data.story

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so PollFilter() builds a filter with nothing set.
 */
@Parcelize
data class PollFilter(
    val week: Int? = null,
    val latestWeek: Int? = null,
    val season: String? = null,
    val availableVoters: List<Voter>? = null,
    val voter: Voter? = null,
    val sport: String? = null,
    val availableWeeks: List<Int>? = null
):Parcelable
