/*
 * Carries a category, page type, two optional string lists and an optional nested DfpModel, and
 * flattens them to an Android Parcel and back. writeToParcel and CREATOR must use the same field
 * order, so a change to one side has to be made to the other.
 */
package com.torvalix.app.core.common.model.graphql.video

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class DataLayerModel(val category: String?,
                          val dfpKeyValues: DfpModel?,
                          val pageType: String?,
                          val tags: List<String>?,
                          val proximicVideoSegments: List<String>?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(category)
        // The nested model writes no null marker of its own, so a 0/1 int is written first;
        // createFromParcel reads that int before deciding whether to call DfpModel.CREATOR.
        if (dfpKeyValues == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dfpKeyValues.writeToParcel(dest, flags)
        }
        dest.writeString(pageType)
        // A null list is written as a null list, and createStringArrayList reads it back as null.
        dest.writeStringList(tags)
        dest.writeStringList(proximicVideoSegments)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DataLayerModel> = object : Parcelable.Creator<DataLayerModel> {
            override fun createFromParcel(src: Parcel): DataLayerModel =
                DataLayerModel(
                        src.readString(),
                        if (src.readInt() == 0) null else DfpModel.CREATOR.createFromParcel(src),
                        src.readString(),
                        src.createStringArrayList(),
                        src.createStringArrayList())

            override fun newArray(size: Int): Array<DataLayerModel?> = arrayOfNulls(size)
        }
    }
}
