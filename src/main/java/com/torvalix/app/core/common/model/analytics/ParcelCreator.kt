package com.torvalix.app.core.common.model.analytics

import android.os.Parcel
import android.os.Parcelable

/**
 * The parcel creator of [GtmModule]: reads the six strings in the order writeToParcel wrote them.
 */
internal class ParcelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T =
        GtmModule(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
        ) as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = arrayOfNulls<GtmModule>(size) as Array<T?>
}
