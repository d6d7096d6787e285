package com.torvalix.app.core.common.model.analytics

import android.os.Parcel
import android.os.Parcelable

/**
 * The parcel creator of [GtmModule]: reads the six strings in the order writeToParcel wrote them.
 */
internal class ParcelCreator(private val kind: Int) : Parcelable.Creator<GtmModule> {
    override fun createFromParcel(parcel: Parcel): GtmModule =
        GtmModule(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
        )

    override fun newArray(size: Int): Array<GtmModule?> = arrayOfNulls(size)
}
