/*
 * The paper-side counterpart of AdData, with the same parcel layout: a 1 or 0 presence flag before
 * each optional model, in field order.
 */
package com.torvalix.app.core.common.model.ads

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import net.sydalor.android.analytics2.MultiTypeParcelCreator

@Keep
data class AdDataPaperDto(
    val googleDfPAd: GoogleDfPAdModelPaperDto?,
    val nativoAd: NativoAdModel?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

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
     * Rebuilds AdData by converting the first model back. The second is reused as is, so a round
     * trip through toAdDataPaperDto keeps it unchanged.
     */
    fun toAdData(): AdData {
        return AdData(
            googleDfPAd = googleDfPAd?.toGoogleDfPAdModel(),
            nativoAd = nativoAd,
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdDataPaperDto> = MultiTypeParcelCreator(9) as Parcelable.Creator<AdDataPaperDto>
    }
}
