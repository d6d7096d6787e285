/*
 * Holds the two optional ad models for an item and writes them to a Parcel, each behind a presence
 * flag. toAdDataPaperDto produces the paper form, and that form's toAdData reverses the
 * conversion.
 */
package com.torvalix.app.core.common.model.ads

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.torvalix.app.core.common.model.article.GoogleDfPAdModel
import net.sydalor.android.analytics2.MultiTypeParcelCreator

@Keep
data class AdData(
    val googleDfPAd: GoogleDfPAdModel?,
    val nativoAd: NativoAdModel?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order is part of the format, so a reader must take the first model's flag and body
     * before the second's. A null model writes only a 0 flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (googleDfPAd != null) {
            dest.writeInt(1)
            googleDfPAd.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }

        if (nativoAd != null) {
            dest.writeInt(1)
            nativoAd.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
    }

    /**
     * Only the first model is converted to its paper type; the second is passed through as the
     * same object.
     */
    fun toAdDataPaperDto(): AdDataPaperDto {
        return AdDataPaperDto(
            googleDfPAd = googleDfPAd?.toGoogleDfPAdModelPaperDto(),
            nativoAd = nativoAd,
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdData> = MultiTypeParcelCreator(8) as Parcelable.Creator<AdData>
    }
}
