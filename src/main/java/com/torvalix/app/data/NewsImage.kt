/*
 * Keeps image metadata with a string map; the height, src and width properties read from that map,
 * and writeToParcel writes fields in a fixed order.
 */
package com.torvalix.app.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.databinding.i_2

@Keep
class NewsImage(
    val alt: String? = null,
    val anchorId: String? = null,
    val id: String? = null,
    val bestFormatImageUrl: String? = null,
    val image: Map<String, String>,
    val typeId: String? = null
) : Parcelable {

    /**
     * Yields null when the map has no height key, and the value stays a string.
     */
    val imageHeight get() = image["height"]

    val imageUrl get() = image["src"]

    val imageWidth get() = image["width"]

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(alt)
        dest.writeString(anchorId)
        dest.writeString(id)
        dest.writeString(bestFormatImageUrl)
        // Written as the entry count then each key and value, e.g. {src=a, width=5} gives 2, src,
        // a, width, 5.
        image.let { map ->
            dest.writeInt(map.size)
            map.entries.forEach {
                dest.writeString(it.key)
                dest.writeString(it.value)
            }
        }
        dest.writeString(typeId)
    }

    companion object {
        // Shared creator; 3 selects the NewsImage case
        @JvmField val CREATOR = i_2(3)
    }
}
