/*
 * Groups one bracket's games with its info; getGamesBundled flattens these, tagging each game.
 */
package mnn.Android.api.data.story

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SportsBrackets(
    val games: List<SportsBracketGame>? = null,
    val bracket: SportsBracketsInfo? = null,
) : Parcelable
