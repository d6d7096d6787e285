/*
 * Describes a minimum window size together with an optional immutable list of size entries, and
 * writes both to a Parcel. It converts to AdSizeMapPaperDto, which holds a plain List instead.
 */
package com.torvalix.app.core.common.model.ads

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import net.sydalor.android.analytics2.MultiTypeParcelCreator
import net.sydalor.android.parcelwriting.ParcelListWriter
import kotlinx.collections.immutable.ImmutableList

@Keep
data class AdSizeMap(
    val minimumWindowSize: String?,
    val adSizes: ImmutableList<AdSizeData>?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The layout starts with the window size string. If the list is null, a single 0 follows.
     * Otherwise the list start is written by ParcelListWriter, and each entry follows as a 1 plus
     * its body, or as a lone 0 for a null entry.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(minimumWindowSize)
        if (adSizes != null) {
            val iterator = ParcelListWriter.beginWritingCollection(dest, 1, adSizes)
            while (iterator.hasNext()) {
                val data = iterator.next() as AdSizeData?
                if (data != null) {
                    dest.writeInt(1)
                    data.writeToParcel(dest, flags)
                } else {
                    dest.writeInt(0)
                }
            }
        } else {
            dest.writeInt(0)
        }
    }

    /**
     * A null list stays null; otherwise toList gives a plain list of the same entries in the same
     * order.
     */
    fun toAdSizeMapPaperDto(): AdSizeMapPaperDto {
        return AdSizeMapPaperDto(
            minimumWindowSize = minimumWindowSize,
            adSizes = adSizes?.toList(),
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdSizeMap> = MultiTypeParcelCreator(11) as Parcelable.Creator<AdSizeMap>
    }
}
