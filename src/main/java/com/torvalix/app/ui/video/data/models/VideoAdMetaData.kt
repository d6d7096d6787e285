/*
 * Holds ad-targeting values for a video; every field defaults to an empty string or empty list, so
 * a no-argument instance is valid.
 */
package com.torvalix.app.ui.video.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoAdMetaData(
    val primarySection: String = "",
    val targetingPageType: String = "",
    val targetingTags: List<String> = arrayListOf(),
    val environment: String = "",
    val proximicSegments: List<String> = listOf()
) : Parcelable {
    override fun describeContents() = 0
}
