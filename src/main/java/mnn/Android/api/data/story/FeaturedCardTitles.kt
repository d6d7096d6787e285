/*
 * Parcelable title data for a featured card, with an optional tag id and name that are each null
 * by default.
 */
package mnn.Android.api.data.story

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class FeaturedCardTitles(
    val a: String = "",
    val b: String? = null,
    val tagId: String? = null,
    val tagName: String? = null,
) : Parcelable
