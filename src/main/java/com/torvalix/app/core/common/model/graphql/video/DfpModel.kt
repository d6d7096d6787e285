/*
 * Wraps an optional list of EntryModel pairs and writes it to a Parcel as a presence flag, a
 * count, and then each entry. CREATOR reads that same layout back in the same order.
 */
package com.torvalix.app.core.common.model.graphql.video

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class DfpModel(val entries: List<EntryModel>?) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // 0 marks a null list and 1 a present one, so an empty list writes 1 then a count of 0 and
        // reads back as an empty list, not as null.
        if (entries == null)
            dest.writeInt(0) else {
            dest.writeInt(1)
            // The entry count precedes the entries themselves.
            with(dest) {
                writeInt(entries.size)
                entries.forEach { it.writeToParcel(dest, flags) }
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DfpModel> = object : Parcelable.Creator<DfpModel> {
            override fun createFromParcel(src: Parcel): DfpModel =
                DfpModel(
                        if (src.readInt() == 0) null else {
                            // The stored count sizes the list and bounds the reads; for example,
                            // flag 1 and count 2 followed by two entries yields a two-element
                            // list.
                            val size = src.readInt()
                            ArrayList<EntryModel>(size).apply {
                                repeat(size) { add(EntryModel.CREATOR.createFromParcel(src)) }
                            }
                        })

            override fun newArray(size: Int): Array<DfpModel?> = arrayOfNulls(size)
        }
    }
}
