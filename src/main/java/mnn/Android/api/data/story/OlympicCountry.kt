/*
 * Parcelable data holder for one Olympic country's name, codes, logo media and medal-count tag.
 */
package mnn.Android.api.data.story

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OlympicCountry(
    val countryName: String?,
    val countryCode: String?,
    val apCountryId: String?,
    val logo: StoryMedia?,
    val tag: MedalCountTag?
) : Parcelable {
    /**
     * Declared outside the constructor, so Parcelize does not write it to the parcel, and equals
     * and copy ignore it.
     */
    var logoUrl: String? = null
}
