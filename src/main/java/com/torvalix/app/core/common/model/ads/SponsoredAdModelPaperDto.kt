/*
 * Carries a sponsored-ad payload whose fields may all be null. It can be turned into a
 * SponsoredAdModel or written into a Parcel. toSponsoredAdModel copies the scalar fields straight
 * across and wraps each non-null list with CollectionUtils.toItemCollection, mapping every ad
 * entry through toAdData first. writeToParcel writes the fields in declaration order, so a reader
 * must take them back in exactly that order.
 */
package com.torvalix.app.core.common.model.ads

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.torvalix.app.core.common.model.image.ApImage
import net.sydalor.android.collections.CollectionUtils
import net.sydalor.android.analytics2.MultiTypeParcelCreator

@Keep
data class SponsoredAdModelPaperDto(
        val description: String?,
        val id: String?,
        val typeId: String?,
        val url: String?,
        val toolTip: String?,
        val sponsorCode: String?,
        val serveAsAd: Boolean?,
        val target: String?,
        val ad: List<AdDataPaperDto>?,
        val media: List<ApImage>? = null,
        val altMedia: List<ApImage>? = null
) : Parcelable {
    /**
     * A null list stays null here rather than becoming an empty collection, while an empty list is
     * still passed to toItemCollection.
     */
    fun toSponsoredAdModel(): SponsoredAdModel = SponsoredAdModel(
            description = description,
            id = id,
            typeId = typeId,
            url = url,
            toolTip = toolTip,
            sponsorCode = sponsorCode,
            serveAsAd = serveAsAd,
            target = target,
            ad = ad?.let { adDataPaperDtos ->
                CollectionUtils.toItemCollection(
                        adDataPaperDtos.map {
                            it.toAdData()
                        }
                )
            },
            media = media?.let {
                CollectionUtils.toItemCollection(it)
            },
            altMedia = altMedia?.let {
                CollectionUtils.toItemCollection(it)
            }
    )


    override fun describeContents(): Int = 0

    /**
     * The string fields rely on writeString, which accepts null itself, so they need no presence
     * marker of their own.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(description)
        writeString(id)
        writeString(typeId)
        writeString(url)
        writeString(toolTip)
        writeString(sponsorCode)

        // Nullable values are preceded by a presence marker, lists also by their size
        if (serveAsAd == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeBoolean(serveAsAd)
        }
        writeString(target)

        // Example: an ad list with two entries writes 1, then 2, then each entry's own fields
        // inline, while a null list writes only 0.
        if (ad == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(ad.size)
            ad.forEach {
                it.writeToParcel(this, flags)
            }
        }
        if (media == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(media.size)
            media.forEach {
                it.writeToParcel(this, flags)
            }
        }
        if (altMedia == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(altMedia.size)
            altMedia.forEach {
                it.writeToParcel(this, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SponsoredAdModelPaperDto> = MultiTypeParcelCreator(16) as Parcelable.Creator<SponsoredAdModelPaperDto>
    }
}
