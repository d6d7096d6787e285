/*
 * Parcelable data for one bracket game: scores, both sides, schedule, venue, recap and last
 * update, plus a bracket reference set after construction that yields a short region label.
 */
package mnn.Android.api.data.story

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class SportsBracketGame(
    val status: String? = null,
    val home_points: Int? = null,
    val away_points: Int? = null,
    val title: String? = null,
    val home: SportsBracketGameSide? = null,
    val away: SportsBracketGameSide? = null,
    val scheduled: Date? = null,
    val venue: SportsBracketGameVenue? = null,
    val recapContent: RecapContent? = null,
    val lastUpdated: SportsBracketGameUpdated? = null

) : Parcelable {

    /**
     * Declared outside the constructor, so it is not parcelled and is left out of the generated
     * equals, hashCode and copy; after unparcelling it is null again.
     */
    @IgnoredOnParcel
    var bracketData : SportsBracketsInfo? = null

    fun getRegionName():String{
        val name = bracketData?.name
        return if(name != null){
            // Matching is exact and case-sensitive, so "West Regional" gives "WEST", while "West"
            // or a null bracketData gives "".
            when(name){
                "West Regional" -> { "WEST" }
                "East Regional" -> { "EAST" }
                "South Regional" -> { "SOUTH" }
                "Midwest Regional" -> { "MIDWEST" }
                else -> { "" }
            }
        }else ""
    }

}
