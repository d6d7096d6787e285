/*
 * Mirrors AdSizeMap but holds a standard List instead of an immutable one. It keeps the same field
 * order and per-entry presence flags when written to a Parcel, and toAdSizeMap converts it back.
 */
package com.torvalix.app.core.common.model.ads

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import net.sydalor.android.analytics2.MultiTypeParcelCreator
import net.sydalor.android.parcelwriting.ParcelListWriter
import kotlinx.collections.immutable.toPersistentList

@Keep
data class AdSizeMapPaperDto(
    val minimumWindowSize: String?,
    val adSizes: List<AdSizeData>?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(minimumWindowSize)
        if (adSizes != null) {
            // Uses the list variant of the writer because adSizes is a List here. Entries still
            // follow as a 1 plus their body, or as a 0 for a null entry.
            val iterator = ParcelListWriter.beginWritingList(dest, 1, adSizes)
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
     * toPersistentList rebuilds the immutable list. A null list gives null, and an empty list
     * gives an empty persistent list.
     */
    fun toAdSizeMap(): AdSizeMap {
        return AdSizeMap(
            minimumWindowSize = minimumWindowSize,
            adSizes = adSizes?.let { it.toPersistentList() },
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdSizeMapPaperDto> = MultiTypeParcelCreator(12) as Parcelable.Creator<AdSizeMapPaperDto>
    }
}
