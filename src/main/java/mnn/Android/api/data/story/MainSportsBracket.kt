/*
 * Parcelable bracket model that pairs an optional season number with an optional list of rounds.
 */
package mnn.Android.api.data.story

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class MainSportsBracket(
    val season: Int? = null,
    val rounds: List<SportsBracketRound>? = null
) : Parcelable
