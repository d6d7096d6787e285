/*
 * Bundles ad targeting values for a video and writes them to a Parcel in declaration order, with
 * every field defaulting to an empty string or list.
 */
package com.torvalix.app.core.common.model.video

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import net.sydalor.android.creators2.ParcelCreator

@Keep
data class VideoAdMetaData(
    val primarySection: String = "",
    val targetingPageType: String = "",
    val targetingTags: List<String> = ArrayList(),
    val environment: String = "",
    val proximicSegments: List<String> = emptyList()
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Every field is non-null, so no presence flags are needed here, and the three strings and two
     * string lists are written in one fixed order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(primarySection)
        dest.writeString(targetingPageType)
        dest.writeStringList(targetingTags)
        dest.writeString(environment)
        dest.writeStringList(proximicSegments)
    }

    companion object {
        // Shared creator; the index selects the type it builds
        @JvmField
        val CREATOR: Parcelable.Creator<VideoAdMetaData> = ParcelCreator(8) as Parcelable.Creator<VideoAdMetaData>
    }

}
