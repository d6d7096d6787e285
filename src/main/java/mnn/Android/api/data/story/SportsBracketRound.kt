package mnn.Android.api.data.story

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SportsBracketRound(
    val sequence: Int? = null,
    val name: String? = null,
    val games: List<SportsBracketGame>? = null,
    val bracketed: List<SportsBrackets>? = null,
) : Parcelable {
    fun getGamesBundled(bracketSettings: MainSportsBracketSettings?): List<SportsBracketGame> {
        // A non-empty flat list wins outright and is returned as is, so bracketed data and
        // settings are ignored then.
        if (!this.games.isNullOrEmpty()) return games

        return if (!this.bracketed.isNullOrEmpty()) {
            // Brackets are ordered by the position configured for their region
            bracketed.sortedBy { region ->
                bracketSettings?.regions
                    ?.find { it.region == region.bracket?.name }?.position
            }.let { sorted ->
                val result = mutableListOf<SportsBracketGame>()
                // Regions with no matching setting sort first, since sortedBy puts null keys
                // before any position; ties keep input order.
                sorted.forEach { brackets ->
                    brackets.games?.forEach { game ->
                        game.setBracketData(brackets.bracket)
                        result.add(game)
                    }
                }
                result.toList()
            }
        } else listOf()
    }

    fun getGameNumber(): Int {
        // Counts must agree with getGamesBundled: flat list first, else the sum over brackets,
        // treating null games as zero.
        return if (!this.games.isNullOrEmpty()) games.size
        else {
            var size = 0
            if (!this.bracketed.isNullOrEmpty()) {
                bracketed.forEach { bracketed ->
                    size += bracketed.games?.size ?: 0
                }
            }
            size
        }
    }
}
