/*
 * Carries one sports team's ranking, record, conference, naming and logo data as a Parcelable
 * value whose constructor fields are all optional and default to null.
 */
package mnn.Android.api.data.story

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SportTeam (
    val lastRank: Int? = null,
    val overallRecord: TeamRecords? = null,
    val rank: Int? = null,
    val conferenceName: String? = null,
    val id: String? = null,
    val conference: String? = null,
    val pollPoints: Int? = null,
    val type: String? = null,
    val tagId: String? = null,
    val shortName: String? = null,
    val mascot: String? = null,
    val fullName: String? = null,
    val name: String? = null,
    val management_id: String? = null,
    val logo: String? = null
    ) : Parcelable {
        /**
         * Declared in the body, so Parcelize does not parcel it and the data class's equals,
         * hashCode and copy ignore it; it returns as null after unparceling.
         */
        var logoUrl: String ?= null
}
