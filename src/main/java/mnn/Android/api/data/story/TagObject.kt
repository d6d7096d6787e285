/*
 * Holds one story tag that Gson reads from JSON and that moves between Android components as a
 * Parcelable. Helper methods classify the tag by its id prefix and check whether it has artwork or
 * a sponsor.
 */
package mnn.Android.api.data.story

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * The JSON key "heroImageMobileURL" fills heroImageURL. Fields without an annotation use their own
 * names as keys.
 */
@Parcelize
data class TagObject(
    @SerializedName("id") val id: String = "",
    @SerializedName("canonicalName") var canonicalName: String? = null,
    @SerializedName("name") var name: String = "",
    val title: String? = null,
    val description: String? = null,
    @SerializedName("heroImageMobileURL") val heroImageURL: String? = null,
    val sponsorUrl: String? = null,
    val sponsorName: String? = null,
    val sponsorLogo: String? = null,
    val headline: String? = null,
    val shortId: String? = null,
    val navigationShortName: String? = null,
    val canonicalUrl: String? = null,
    val type: String? = null,

    val sponsorAttribution: String? = null,
    val sponsorServeAd: Boolean? = null,
    val slideShow: HeroImageSlideShow? = null,
    val teamDetails: TagTeamDetails? = null,

    val redirection: Redirection? = null,
    val childTags: ArrayList<Redirection>? = null,

    val disableNativo: Boolean? = null,

    val showTaboolaFeed: Boolean? = null,

    val providerUrl: String? = null,
    val isPr: Boolean? = null,
    val logoImageUrl: String? = null,

    var isDefault: Boolean = false,
    @SerializedName("position") val position: Int? = null,
): Parcelable {

    /**
     * Only null is tested, so an empty URL string still counts as an image.
     */
    fun hasImage() = (heroImageURL != null || slideShow != null)

    /**
     * Both logo and attribution are required. A sponsorName or sponsorUrl alone does not count.
     */
    fun hasSponsor() = (sponsorLogo != null && sponsorAttribution != null)

    /**
     * The kind of tag is told by the id prefix: apf-, local- or pr-.
     */
    fun isApfTag():Boolean {
        return id.startsWith("apf-")
    }

    fun isLocalTag():Boolean {
        return id.startsWith("local-")
    }

    /**
     * If isPr is true, the tag is PR without the prefix. A null isPr leaves only the prefix test.
     */
    fun isPrTag():Boolean {
        return id.startsWith("pr-") || isPr == true
    }

    /**
     * This field stays out of the parcel and out of Gson by default, so an unparceled tag starts
     * unselected.
     */
    @IgnoredOnParcel @Transient
    var selected = false

    /**
     * This is separate from the JSON position. It resets to 0 after unparceling.
     */
    @IgnoredOnParcel @Transient
    var positionNew = 0
}
