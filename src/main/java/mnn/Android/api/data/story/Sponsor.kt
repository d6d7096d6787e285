/*
 * Carries a sponsor's name, links, attribution and ad-serving flag as a Parcelable value.
 */
package mnn.Android.api.data.story

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * All fields default to null, so any value that is not supplied stays null.
 */
@Parcelize
data class Sponsor(
    val sponsorServeAd: Boolean? = null,
    val sponsorMediumUrl: String? = null,
    val sponsorUrl: String? = null,
    val sponsorAttribution: String? = null,
    val sponsorName: String? = null
): Parcelable
