/*
 * A plain size entry made of three nullable strings.
 */
package com.torvalix.app.core.common.model.ads

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import net.sydalor.android.analytics2.MultiTypeParcelCreator

@Keep
data class AdSizeData(
    val label: String?,
    val height: String?,
    val width: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes label, then height, then width, so a reader must take them in that order. writeString
     * accepts nulls.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(height)
        dest.writeString(width)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdSizeData> = MultiTypeParcelCreator(10) as Parcelable.Creator<AdSizeData>
    }
}
